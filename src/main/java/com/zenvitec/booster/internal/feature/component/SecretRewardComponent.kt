/*
 * Plain data for the secret reward area of a campaign. SecretRewardView matches items to cards by
 * position: index 0 fills the left card and index 1 the right.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/**
 * The secret reward cards of an attendance page, shown side by side (left, right). Only an
 * Enabled card can be tapped; it sends its actionUrl.
 */
internal data class SecretRewardComponent(
    val items: List<Item>,
) : CampaignComponent {
    data class Item(
        val title: String,
        val imageUrl: String?,
        val state: State,
        val buttonText: String,
        val actionUrl: String,
        val attendance: Int,
    )

    enum class State {
        Disabled,
        Enabled,
        Rewarded,
    }
}
