/*
 * Carries the point balance JSON parsed by Gson, reading point_unit into unit, and converts it
 * field for field into the domain Point.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.google.gson.annotations.SerializedName

data class PointResponseDto(
    @SerializedName("amount") val amount: Int,
    @SerializedName("point_unit") val unit: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon_url") val iconUrl: String,
) {
    fun toModel(): Point {
        return Point(amount, unit, description, iconUrl)
    }
}
