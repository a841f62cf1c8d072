/*
 * A campaign component that describes one image by its URL, plus the SizeStyle that
 * ImageComponentView uses to choose how to load it.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

public data class ImageComponent(
    val url: String,
    val style: SizeStyle
): CampaignComponent {
    enum class SizeStyle {
        Fit, None
    }
}
