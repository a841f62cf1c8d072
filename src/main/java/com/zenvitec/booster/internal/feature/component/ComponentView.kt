package com.zenvitec.booster.internal.feature.component

import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

interface ComponentView {
    /**
     * Implementations reject component types they do not render, and apply the given params as
     * their own layout params.
     */
    fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ActionListener? = null
    )

    interface ActionListener {
        fun onAction(action: Action)
    }

    /**
     * Actions a rendered component reports through ActionListener; Empty carries no payload.
     */
    sealed class Action {
        data class FetchUrl(val url: String) : Action()
        object Empty : Action()
    }
}
