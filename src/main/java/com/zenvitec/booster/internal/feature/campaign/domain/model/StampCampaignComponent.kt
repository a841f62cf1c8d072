/*
 * Immutable value holding a stamp campaign's images, missions, column count, notice, nested
 * components and participation details; it implements CampaignComponent, and participated may be
 * true, false or null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class StampCampaignComponent(
    val campaignInfo: CampaignInfo?,
    val mainImageUrl: String?,
    val subImageUrl: String?,
    val missions: List<Mission>,
    val columnCount: Int,
    val notice: Notice?,
    val components: List<Component>,
    val participated: Boolean?,
    val participateUrl: String?,
    val participateButtonText: String?,
) : CampaignComponent {
    /**
     * Each mission requires a non-null integer id, name and icon URL.
     */
    data class Mission(
        val id: Int,
        val name: String,
        val iconUrl: String,
    )
}
