/*
 * A campaign component that carries only a height value.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class BlankComponent(
    val height: Int,
) : CampaignComponent
