/*
 * Draws a campaign button with a transparent fill, bold text and a thin outline, with text and
 * outline both in the brand's primary color. renderView accepts only a TransparentButtonComponent
 * and throws for any other component. A tap sends the component's actionUrl to the listener as a
 * FetchUrl action.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class TransparentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr), ComponentView {
    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // The type check also smart-casts component, which gives access to text and actionUrl
        // below.
        if (component !is TransparentButtonComponent) throw Exception("TransparentButton needs TransparentButtonComponent")

        // With null layoutParams, the view keeps the ones it already has.
        layoutParams?.let { this.layoutParams = it }

        // Sets 8dp horizontal and 10dp vertical padding, converted to pixels for this display.
        setPadding(
            8.toPxInt(context),
            10.toPxInt(context),
            8.toPxInt(context),
            10.toPxInt(context),
        )

        // TextView's minHeight and View's minimumHeight are separate limits. Both are cleared so
        // that only the padding and text set the height.
        minHeight = 0
        minimumHeight = 0
        setTypeface(Typeface.DEFAULT_BOLD)

        val primaryColor = brandColorTheme.getPrimaryColor(context)
        setText(component.text)
        setTextColor(primaryColor)

        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(1.toPxInt(context), primaryColor)
            cornerRadius = 8.toPxFloat(context)
        }

        setOnClickListener {
            handleButtonClick(
                actionListener,
                component,
                it,
            )
        }
    }

    private fun handleButtonClick(
        actionListener: ComponentView.ActionListener?,
        component: TransparentButtonComponent,
        view: View,
    ) {
        // With a null listener, the tap does nothing.
        actionListener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl))
    }
}
