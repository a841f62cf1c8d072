/*
 * Maps the remote rewards response onto the domain model. Gson reads the singular JSON keys named
 * in @SerializedName, and toModel copies each count into the matching plural MyRewards field.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.dto

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.google.gson.annotations.SerializedName

data class MyRewardsRemoteDto(
    @SerializedName("point")
    val point: Int,
    @SerializedName("ticket")
    val ticket: Int,
    @SerializedName("gifticon")
    val gifticon: Int,
    @SerializedName("coupon")
    val coupon: Int,
) {
    fun toModel(): MyRewards = MyRewards(
        points = point,
        tickets = ticket,
        gifticons = gifticon,
        coupons = coupon
    )
}
