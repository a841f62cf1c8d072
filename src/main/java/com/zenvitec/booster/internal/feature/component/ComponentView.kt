/*
 * Defines what every campaign component view implements. renderView takes a component, optional
 * layout params, the brand theme and an optional listener. Views report user actions back through
 * ActionListener as an Action.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent

interface ComponentView {
    fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ActionListener? = null
    )

    interface ActionListener {
        // Only onAction must be implemented; the other two callbacks default to doing nothing.
        fun onAction(action: Action)

        /** A running roulette stopped on its result (RouletteComponentView). */
        fun onRouletteAdded(component: RouletteComponent) = Unit

        /** A component finished showing what it was rendered with (RouletteComponentView). */
        fun onComponentShown(component: CampaignComponent) = Unit
    }

    sealed class Action {
        data class FetchUrl(val url: String) : Action()
        /**
         * Unlike FetchUrl, Empty carries no data.
         */
        object Empty : Action()
    }
}
