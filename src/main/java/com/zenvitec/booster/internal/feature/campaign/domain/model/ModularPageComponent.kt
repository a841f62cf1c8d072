/*
 * Holds a page's child components and its dialogs, and is itself usable as a component.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class ModularPageComponent(
    val components: List<CampaignComponent>,
    val dialogs: List<DialogComponent>,
) : CampaignComponent
