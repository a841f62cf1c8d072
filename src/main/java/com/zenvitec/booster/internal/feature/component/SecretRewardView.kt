/*
 * Lays out up to two secret reward cards from a SecretRewardComponent. The ComponentView
 * renderView checks the type, applies optional layout params and delegates to the typed
 * renderView. That overload fills the left and right card views by index and passes each one the
 * brand colours, the listener, and the item's action URL and attendance.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/**
 * The two secret reward cards (left, right) of a SecretRewardComponent; a missing item hides its
 * card.
 */
internal class SecretRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    private val binding = BstSecretRewardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type throws, so this entry point accepts only SecretRewardComponent.
        if (component !is SecretRewardComponent) throw Exception("SecretRewardView needs SecretRewardComponent")
        params?.let { layoutParams = it }
        renderView(component, brandColorTheme, actionListener)
    }

    fun renderView(
        component: SecretRewardComponent,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Cards map to items by index. With one item only the left card shows, an empty list hides
        // both, and items beyond the second are never rendered.
        listOf(binding.left, binding.right).forEachIndexed { index, itemView ->
            val item = component.items.getOrNull(index)
            itemView.visibility = if (item == null) View.GONE else View.VISIBLE
            // A hidden card keeps whatever its last render set, because nothing clears it here.
            item ?: return@forEachIndexed
            itemView.renderView(
                R.drawable.bst_ic_secret_reward,
                item.imageUrl,
                item.title,
                item.state,
                item.buttonText,
                brandColorTheme.getPrimaryColor(context),
                brandColorTheme.getSecondaryVariantColor(context),
                actionListener,
                item.actionUrl,
                item.attendance,
            )
        }
    }
}
