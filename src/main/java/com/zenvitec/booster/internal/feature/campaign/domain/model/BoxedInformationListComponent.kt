/*
 * A titled list of BoxedInformationComponent rows, treated as one CampaignComponent.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class BoxedInformationListComponent(
    val title: String,
    val items: List<BoxedInformationComponent>,
) : CampaignComponent
