/*
 * Pairs a CalendarDate with an icon URL and a text label.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class SpecialRewardDate(
    val date: CalendarDate,
    val iconUrl: String,
    val label: String,
)
