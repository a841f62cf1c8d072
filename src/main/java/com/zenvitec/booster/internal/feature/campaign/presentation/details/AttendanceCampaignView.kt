package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

/**
 * The attendance campaign page: image, campaign info with its guide tooltip, the month calendars,
 * the attend button and the notice, stacked in a scroll view. A reward message in the component
 * shows in its dialog.
 */
internal class AttendanceCampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val campaignDetailLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val rewardMessageDialog = CampaignRewardMessageDialog(context)

    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
        val scrollView = ScrollView(context)
        scrollView.addView(campaignDetailLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun addSection(view: View, verticalPadding: Int = 0) {
        view.setPadding(20.toPxInt(context), verticalPadding.toPxInt(context), 20.toPxInt(context), verticalPadding.toPxInt(context))
        campaignDetailLayout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun renderView(
        component: AttendanceCampaignComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        campaignDetailLayout.removeAllViews()
        component.imageUrl?.let { addImage(campaignDetailLayout, imageLoader, it) }
        addSection(CampaignInfoView(context).apply { renderView(component.campaignInfo, true) }, 24)
        component.calendar?.let { addSection(CalendarSequenceView(context).apply { renderView(it, brandColorTheme.getPrimaryColor(context), brandColorTheme.getSecondaryColor(context)) }) }
        actionView(context, component.action, actionListener, brandColorTheme)?.let { addSection(it, 16) }
        component.notice?.let { addNotice(it) }
        component.rewardMessage?.let { rewardMessageDialog.show(it, brandColorTheme) }
    }

    private fun addNotice(notice: Notice) {
        addSection(CampaignNoticeView(context).apply { renderView(notice) }, 24)
    }

    companion object {
        /**
         * The attend button, or null when the action is hidden. A tap reports the action URL.
         */
        internal fun actionView(
            context: Context,
            action: CampaignAction,
            actionListener: ComponentView.ActionListener,
            brandColorTheme: BrandColorTheme,
        ): CampaignActionView? {
            if (!action.visibility) return null
            return CampaignActionView(context).apply {
                renderView(action, brandColorTheme.getPrimaryColor(context), UserEventType.ATTENDANCE_BUTTON_CLICK) {
                    actionListener.onAction(ComponentView.Action.FetchUrl(action.actionUrl))
                }
            }
        }

        internal fun addImage(layout: LinearLayout, imageLoader: ImageLoader, url: String) {
            val view = ImageView(layout.context)
            view.adjustViewBounds = true
            layout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            imageLoader.loadImageIntoAmbiguousSizeImage(view, url)
        }
    }
}
