/*
 * Holds the leading and trailing text strings that a Calendar carries.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class CalendarDescription(
    val leadingText: String,
    val trailingText: String,
)
