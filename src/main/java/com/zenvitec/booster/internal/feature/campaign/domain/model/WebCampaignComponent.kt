/*
 * Immutable CampaignComponent that carries only a single non-null web URL string.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class WebCampaignComponent(
    val webUrl: String,
) : CampaignComponent
