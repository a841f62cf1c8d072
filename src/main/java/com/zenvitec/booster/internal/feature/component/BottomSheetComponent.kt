package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/**
 * Content of BottomSheetDialog: a title, an image and a button that opens destinationMap's target
 * (keys as ActivityNavigator reads them).
 */
internal data class BottomSheetComponent(
    val title: String,
    val imageUrl: String?,
    val buttonText: String,
    val destinationMap: Map<String, String>,
) : CampaignComponent
