/*
 * Draws a lottery card as two TextViews of equal height stacked in a FrameLayout. renderView
 * checks the component type, colours both layers from the brand theme, and chooses which layer is
 * visible from the component's state. A cover tap is reported through the ActionListener as a
 * FetchUrl action. The view never changes its own visibility after a tap, so a new render is
 * needed to reveal the result.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

/**
 * A lottery card: the result text under a cover. Scratching (tapping) the cover sends doneUrl, or
 * unScratchableUrl when the lottery can't be scratched; a DONE lottery shows its result uncovered.
 */
internal class ScratchLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ComponentView {
    private val resultTextView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 20f
        setTextColor(ContextCompat.getColor(context, R.color.bst_text_default))
    }
    private val coverView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 16f
        setText(R.string.bst_scratch_lottery_cover)
        setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
    }

    init {
        // Both children share cardHeight. The result is added first, so the cover, added later,
        // draws over it.
        val cardHeight = 120.toPxInt(context)
        addView(resultTextView, LayoutParams(LayoutParams.MATCH_PARENT, cardHeight))
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, cardHeight))
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type throws a plain Exception, so this view must be paired only with
        // ScratchLotteryComponent.
        if (component !is ScratchLotteryComponent) throw Exception("ScratchLotteryView needs ScratchLotteryComponent")
        // A null params leaves the current layout params untouched.
        params?.let { layoutParams = it }
        resultTextView.text = component.resultText
        resultTextView.background = GradientDrawable().apply {
            cornerRadius = 12.toPxFloat(context)
            setColor(brandColorTheme.getSecondaryVariantColor(context))
        }
        coverView.background = GradientDrawable().apply {
            cornerRadius = 12.toPxFloat(context)
            setColor(brandColorTheme.getPrimaryColor(context))
        }
        val done = component.state == ScratchLotteryComponent.State.DONE
        coverView.visibility = if (done) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the result laid out under the cover while hidden. For
        // example, state DONE gives cover GONE and result VISIBLE, and any other state gives cover
        // VISIBLE and result INVISIBLE.
        resultTextView.visibility = if (done) View.VISIBLE else View.INVISIBLE
        // The scratchable flag is read at tap time from the component captured by this render. A
        // GONE cover on a DONE card receives no taps. With a null actionListener, only the event
        // is tracked.
        coverView.setOnClickListener {
            if (component.scratchable) {
                UserEventTracker.track(UserEventType.SCRATCH_LOTTERY_SCRATCH_END)
                actionListener?.onAction(ComponentView.Action.FetchUrl(component.doneUrl))
            } else {
                UserEventTracker.track(UserEventType.SCRATCH_LOTTERY_SCRATCH_BLOCKED)
                actionListener?.onAction(ComponentView.Action.FetchUrl(component.unScratchableUrl))
            }
        }
    }
}
