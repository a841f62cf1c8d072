/*
 * Attendance campaign data: campaign info, optional image, calendar, notice and reward message,
 * plus the overridden action.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class AttendanceCampaignComponent(
    val campaignInfo: CampaignInfo,
    val imageUrl: String?,
    override val action: CampaignAction,
    val calendar: Calendar?,
    val notice: Notice?,
    val rewardMessage: CampaignRewardMessage?,
) : ActionTypeCampaignComponent()
