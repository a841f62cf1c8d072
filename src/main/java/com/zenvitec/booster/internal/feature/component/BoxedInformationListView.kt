/*
 * Renders a list of boxed information rows under a title. The init block builds both child views
 * once and links them with constraints so the item container sits below the title. renderView then
 * fills them from a BoxedInformationListComponent and rebuilds every row as a new
 * BoxedInformationView on each call, passing the caller's theme down to each row.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

class BoxedInformationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    private val titleView: TextView =
        TextView(context, null, 0, com.zenvitec.buzzresource.R.style.zenvitec_text_size_14_regular)
    private val itemsContainer: LinearLayout = LinearLayout(context)

    init {
        // The generated id is kept in a local because the container below anchors to the title
        // through it; without an id the topToBottom constraint would have nothing to refer to.
        val titleViewId = ViewCompat.generateViewId()
        titleView.id = titleViewId
        val titleViewParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        titleViewParams.topToTop = id
        addView(titleView, titleViewParams)

        itemsContainer.id = ViewCompat.generateViewId()
        itemsContainer.orientation = LinearLayout.VERTICAL

        val itemsContainerParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        itemsContainerParams.leftToLeft = id
        itemsContainerParams.rightToRight = id
        itemsContainerParams.topToBottom = titleViewId
        addView(itemsContainer, itemsContainerParams)
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        // Any other component type throws, so the caller must pair this view with the matching
        // component type.
        if (component !is BoxedInformationListComponent) {
            throw Exception("BoxedInformationListView needs BoxedInformationListComponent")
        }
        params?.let { layoutParams = it }
        titleView.text = component.title
        titleView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_supportive))

        val itemLayoutParams =
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

        // Clearing first keeps repeated renders from stacking old rows on new ones; with an empty
        // items list the container ends up empty and only the title shows.
        itemsContainer.removeAllViews()
        component.items.forEach {
            val boxedInformationView = BoxedInformationView(context)
            // renderView sets the row's own layoutParams from itemLayoutParams, so the addView
            // call below keeps them and each row fills the container's width.
            boxedInformationView.renderView(it, itemLayoutParams, brandColorTheme)
            itemsContainer.addView(boxedInformationView)
        }
    }
}
