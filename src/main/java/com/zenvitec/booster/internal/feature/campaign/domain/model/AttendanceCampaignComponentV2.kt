/*
 * A second attendance campaign shape in which calendar and notice are required, with optional
 * secret reward, bottom sheet, image banner, sharing button and ribbon banners.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent

/**
 * Each optional part is null when absent, and ribbonBanners can be either null or an empty list.
 */
internal data class AttendanceCampaignComponentV2(
    val imageUrl: String?,
    override val action: CampaignAction,
    val calendar: Calendar,
    val notice: Notice,
    val secretReward: SecretRewardComponent?,
    val bottomSheet: BottomSheetComponent?,
    val imageBanner: ImageBannerComponent?,
    val sharingButton: SharingButtonComponent?,
    val ribbonBanners: List<RibbonBannerComponent>?,
) : ActionTypeCampaignComponent()
