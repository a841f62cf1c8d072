/*
 * Renders a notice as a vertical list of bullet lines, one TextView per item, inside the notice
 * body layout. The ComponentView override checks the type, applies layout params if given and
 * calls the public renderView. That method clears the body first, so rendering again replaces the
 * lines instead of appending to them.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignNoticeBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.ui.toPxInt

class CampaignNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ComponentView {

    companion object

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignNoticeBinding.inflate(layoutInflater, this, true)

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is Notice) {
            throw Exception("CampaignNoticeView needs Notice")
        }

        params?.let { this.layoutParams = it }

        renderView(component)
    }

    fun renderView(notice: Notice) {
        binding.noticeBodyLayout.removeAllViews()

        // The value 3 passed through toPxInt, used as the gap below each line.
        val margin = 3.toPxInt(context)
        val textColor = ContextCompat.getColor(context, R.color.bst_text_supportive)

        // Items map to views in list order, so line order follows notice.item.
        notice.item.map { item ->
            TextView(context).apply {
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // An empty item still yields a TextView with no text, which is added with the
                // bottom margin and leaves a blank gap.
                if (item != "") {
                    val spannable: Spannable = SpannableString(item)
                    spannable.setSpan(
                        BulletSpan(),
                        0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The bullet is the U+2022 character plus a space placed in front of the plain
                    // item text.
                    text = "\u2022 $item"
                }
            }
        }.forEach { textView ->
            binding.noticeBodyLayout.addView(
                textView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Applied to every line, the last one included.
                    bottomMargin = margin
                }
            )
        }
    }
}
