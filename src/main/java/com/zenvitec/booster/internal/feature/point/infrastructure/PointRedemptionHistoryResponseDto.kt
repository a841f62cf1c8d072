package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone
import na.c_2

/**
 * The JSON "description" field is read into body.
 */
data class PointRedemptionHistoryResponseDto(
    @c_2("id") val id: Int,
    @c_2("point_amount") val pointAmount: Int,
    @c_2("date") val date: String,
    @c_2("title") val title: String,
    @c_2("description") val body: String,
) {
    fun toModel(): PointRedemptionHistory {
        // The arguments are positional. Title and body are both Strings, so swapping them would
        // still compile.
        return PointRedemptionHistory(
            id,
            title,
            body,
            date.toDateWithoutTimezone(),
            pointAmount
        )
    }
}
