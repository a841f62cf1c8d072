/*
 * A ConstraintLayout that inflates its own error layout and shows a single text message, which can
 * be set from a string or a string resource id. As a ComponentView it can also be rendered from a
 * campaign component. In that case it ignores the component, theme and listener and always shows
 * the suggest-update message.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstErrorViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class ErrorView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
        private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout to this view. The binding exists from
        // construction on, so setMessage works as soon as the view is built.
        private val binding: BstErrorViewBinding = BstErrorViewBinding.inflate(inflater, this, true)

        fun setMessage(message: String) {
            binding.errorMessageTextView.text = message
        }

        fun setMessage(
            @StringRes messageId: Int,
        ) {
            binding.errorMessageTextView.setText(messageId)
        }

        override fun renderView(
            component: CampaignComponent,
            params: ViewGroup.LayoutParams?,
            brandColorTheme: BrandColorTheme,
            listener: ComponentView.ActionListener?,
        ) {
            // params may be null; then the view keeps its own layout params.
            params?.let { layoutParams = it }
            // The message is fixed to the suggest-update string whatever the component holds, so
            // any text set earlier is replaced.
            setMessage(R.string.bst_suggest_update_message)
        }
    }
