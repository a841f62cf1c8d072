package com.zenvitec.booster.internal.feature.reward.infrastructure.dto

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import na.c_2

data class MyRewardsRemoteDto(
    @c_2("point")
    val point: Int,
    @c_2("ticket")
    val ticket: Int,
    @c_2("gifticon")
    val gifticon: Int,
    @c_2("coupon")
    val coupon: Int,
) {
    /**
     * Maps the singular payload fields to the plural domain names. Values pass through with no
     * range checks.
     */
    fun toModel(): MyRewards = MyRewards(
        points = point,
        tickets = ticket,
        gifticons = gifticon,
        coupons = coupon
    )
}
