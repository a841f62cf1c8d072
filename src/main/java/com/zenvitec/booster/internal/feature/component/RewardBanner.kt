/*
 * Builds a rounded banner in code, with a badge on the left, a one-line description in the middle
 * and a chevron on the right. The init block creates the views, gives them generated ids and sets
 * ConstraintLayout params so the description stretches between the badge and the chevron.
 * renderView then fills the badge with either an icon or a text chip, never both, and sets the
 * description.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

class RewardBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds typeChip and chipIconView stacked and centered on top of each other; renderView makes
     * at most one of them visible.
     */
    private val badgeContainer: FrameLayout = FrameLayout(context)
    /**
     * Pill-shaped text label, shown only when a component has a type but no imageId.
     */
    private val typeChip: TextView = TextView(context).apply {
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_chip))
            cornerRadius = 99.toPxFloat(context)
        }
        setPadding(
            12.toPxFloat(context).toInt(),
            4.toPxFloat(context).toInt(),
            12.toPxFloat(context).toInt(),
            4.toPxFloat(context).toInt(),
        )
        setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
        maxLines = 1
        textSize = 14f
        visibility = View.GONE
    }

    /**
     * Kept to a single line and cut with an ellipsis at the end when it is wider than the space
     * between the badge and the chevron.
     */
    private val descriptionView: TextView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.bst_text_title))
        maxLines = 1
        textSize = 14f
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Shown only when a component has an imageId. Its height is fixed by badgeContainer's params,
     * and adjustViewBounds lets the width follow the image's aspect ratio.
     */
    private val chipIconView: ImageView = ImageView(context).apply {
        visibility = View.GONE
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val chevronView = ImageView(context).apply {
        setImageResource(R.drawable.bst_ic_chevron_right)
        setColorFilter(ContextCompat.getColor(context, R.color.bst_text_supportive))
    }

    init {
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            cornerRadius = 99.toPxFloat(context)
        }

        // Ids are needed because the description's constraints refer to the chevron and the badge
        // container by id.
        val chevronId = ViewCompat.generateViewId()
        val badgeContainerId = ViewCompat.generateViewId()

        chevronView.id = chevronId
        badgeContainer.id = badgeContainerId
        badgeContainer.addView(
            typeChip,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        badgeContainer.addView(
            chipIconView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                24.toPxInt(context),
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        addView(
            badgeContainer,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = 20.toPxInt(context)
            }
        )
        addView(
            chevronView,
            LayoutParams(
                16.toPxInt(context),
                16.toPxInt(context),
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                rightMargin = 20.toPxInt(context)
            }
        )
        // MATCH_CONSTRAINT makes the width equal the span between the badge container and the
        // chevron, minus the 8 margin, and horizontalBias 0 pins the text to the left. Example:
        // with both badge children gone, the container measures zero wide, so the text starts 20 +
        // 8 (the values passed to toPxInt) from the banner's left edge.
        addView(
            descriptionView,
            LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftToRight = badgeContainerId
                rightToLeft = chevronId
                leftMargin = 8.toPxInt(context)
                horizontalBias = 0f
            }
        )
    }

    /**
     * Resets both badge views to GONE first, so state from a previous component never leaks into
     * the next one. Example: rendering {imageId=icon, type="NEW"} shows only the icon; a later
     * {type="NEW"} hides the icon and shows the chip; a description alone leaves the badge empty.
     */
    fun renderView(component: RewardBannerComponent) {
        chipIconView.visibility = View.GONE
        typeChip.visibility = View.GONE
        if (component.imageId != null) {
            chipIconView.visibility = View.VISIBLE
            chipIconView.setImageResource(component.imageId)
        } else if (component.type != null) {
            typeChip.visibility = View.VISIBLE
            typeChip.text = component.type
        }

        descriptionView.text = component.description
    }
}
