/*
 * Immutable CampaignComponent holding a URL plus its width and height, both kept as strings.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class WebComponent(
    val url: String,
    val width: String,
    val height: String,
) : CampaignComponent
