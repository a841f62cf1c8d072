/*
 * A row with left text, optional image, right text and an optional denominator text.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class BoxedInformationComponent(
    val leftText: String,
    val imageUrl: String?,
    val rightText: String,
    val rightDenominatorText: String? = null,
) : CampaignComponent
