/*
 * Immutable CampaignComponent holding toolbar text plus an optional SharingComponent that may be
 * null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.SharingComponent

internal data class ToolbarComponent(
    val text: String,
    val sharing: SharingComponent?,
) : CampaignComponent
