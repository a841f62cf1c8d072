package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import na.c_2

data class PointResponseDto(
    @c_2("amount") val amount: Int,
    @c_2("point_unit") val unit: String,
    @c_2("description") val description: String,
    @c_2("icon_url") val iconUrl: String,
) {
    /**
     * The arguments are positional. Swapping any of the three String fields would still compile.
     */
    fun toModel(): Point {
        return Point(amount, unit, description, iconUrl)
    }
}
