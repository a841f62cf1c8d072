/*
 * Builds a tile in code, with an icon above a label and a small count badge pinned to the icon's
 * top-right corner. init lays out the views once. renderView, from ComponentView, fills them from
 * a RewardButtonComponent, colors the badge with the brand theme's primary color and passes taps
 * to the listener as an empty action.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class RewardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {

    private val labelView = TextView(context)
    private val iconView = ImageView(context).apply {
        adjustViewBounds = true
    }

    private val amountView = TextView(context)

    init {
        val iconId = ViewCompat.generateViewId()
        val labelId = ViewCompat.generateViewId()
        iconView.id = iconId
        labelView.id = labelId
        // Icon and label form a packed vertical chain (icon bottom to label top, label top to icon
        // bottom), so the pair stays together and is centered vertically, with 12 margins at the
        // top and bottom.
        addView(
            iconView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                32.toPxInt(context),
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToTop = labelId
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                verticalChainStyle = LayoutParams.CHAIN_PACKED
                topMargin = 12.toPxInt(context)
            }
        )

        addView(
            labelView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                topToBottom = iconId
                bottomToBottom = LayoutParams.PARENT_ID
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                bottomMargin = 12.toPxInt(context)
            }
        )
        labelView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_subtle))
            textSize = 14f
        }
        // Anchored to the icon's top and right edges, so the badge overlaps the icon's top-right
        // corner instead of taking its own space in the layout.
        addView(
            amountView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                topToTop = iconId
                rightToRight = iconId
            }
        )
        amountView.apply {
            setTextColor(Color.WHITE)
            textSize = 12f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            // Fixed 16 height with a 16 minimum width and 4 side padding: a short amount keeps the
            // minimum size, and longer text grows it sideways into a pill.
            height = 16.toPxInt(context)
            minimumWidth = 16.toPxInt(context)
            setPadding(4.toPxInt(context), 0, 4.toPxInt(context), 0)
        }
    }

    /**
     * Throws for any component that is not a RewardButtonComponent. params replaces this view's
     * layout params; null leaves them as they are.
     */
    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component is RewardButtonComponent) {
            params?.let { layoutParams = it }
            iconView.setImageResource(component.imageId)
            labelView.text = component.text
            // An empty amount hides the badge. Visibility is set in both branches, so a reused
            // view never keeps a badge from an earlier render.
            if (component.amount.isNotEmpty()) {
                amountView.visibility = View.VISIBLE
                amountView.background = GradientDrawable().apply {
                    setColor(brandColorTheme.getPrimaryColor(context))
                    cornerRadius = 99.toPxFloat(context)
                }
                amountView.text = component.amount
            } else {
                amountView.visibility = View.INVISIBLE
            }
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
                cornerRadius = 8.toPxFloat(context)
            }
            // Replaces any earlier listener on each render, so taps go to the latest listener
            // passed in.
            setOnClickListener { onActionClick(listener, it) }
        } else {
            throw Exception("RewardButton needs RewardButtonComponent")
        }
    }

    /**
     * Always sends Action.Empty and ignores the tapped view; with a null listener a tap does
     * nothing.
     */
    private fun onActionClick(listener: ComponentView.ActionListener?, view: View) {
        listener?.onAction(ComponentView.Action.Empty)
    }
}
