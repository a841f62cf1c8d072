/*
 * Holds one point redemption record parsed by Gson and converts it to PointRedemptionHistory,
 * renaming the JSON description to body and parsing the date string.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone
import com.google.gson.annotations.SerializedName

data class PointRedemptionHistoryResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("point_amount") val pointAmount: Int,
    @SerializedName("date") val date: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val body: String,
) {
    fun toModel(): PointRedemptionHistory {
        // Arguments are positional, so their order must match the PointRedemptionHistory
        // constructor.
        return PointRedemptionHistory(
            id,
            title,
            body,
            date.toDateWithoutTimezone(),
            pointAmount
        )
    }
}
