/*
 * Builds the attendance campaign page as a vertical column inside a scroll view, and refills that
 * column from a component on each renderView call. The companion helpers are shared:
 * AttendanceV2CampaignView reuses addScrolling, addSection, actionView and addImage, so a change
 * to their padding or layout changes both pages. The attend button's tap goes back through the
 * action listener as a FetchUrl action, which CampaignActivity sends to its view model. The image
 * loader must be injected before the first render.
 */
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
    /**
     * Set in init by the component's inject call; renderView reads it for the top image, so it is
     * in place before any render.
     */
    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val campaignDetailLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * One dialog per view, so every render that carries a reward message shows it through the same
     * instance.
     */
    private val rewardMessageDialog = CampaignRewardMessageDialog(context)

    /**
     * Injection comes first, so imageLoader is set before renderView can run; the scroll view and
     * column are attached once here, and later renders only refill the column.
     */
    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
        addScrolling(this, campaignDetailLayout)
    }

    /**
     * Routes to the companion helper with this page's column.
     */
    private fun addSection(view: View, verticalPadding: Int = 0) = addSection(campaignDetailLayout, view, verticalPadding)

    fun renderView(
        component: AttendanceCampaignComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        // Clears the previous render, so a second renderView call with a new component replaces
        // the page instead of appending to it.
        campaignDetailLayout.removeAllViews()
        // The image goes straight into the column without addSection, so it spans the full width
        // with no side padding; a null URL leaves it out.
        component.imageUrl?.let { addImage(campaignDetailLayout, imageLoader, it) }
        addSection(CampaignInfoView(context).apply { renderView(component.campaignInfo, true) }, 24)
        component.calendar?.let { addSection(CalendarSequenceView(context).apply { renderView(it, brandColorTheme.getPrimaryColor(context), brandColorTheme.getSecondaryColor(context)) }) }
        // actionView returns null when the action is hidden, and then no button section is added.
        actionView(context, component.action, actionListener, brandColorTheme)?.let { addSection(it, 16) }
        component.notice?.let { addNotice(it) }
        // Shown on each render whose component holds a reward message, not only the first.
        component.rewardMessage?.let { rewardMessageDialog.show(it, brandColorTheme) }
    }

    private fun addNotice(notice: Notice) {
        addSection(CampaignNoticeView(context).apply { renderView(notice) }, 24)
    }

    companion object {
        /** Puts [column] into a scroll view filling [parent]. */
        internal fun addScrolling(parent: ConstraintLayout, column: LinearLayout) {
            // The column gets WRAP_CONTENT height so it can grow taller than the screen and
            // scroll, while the scroll view itself fills the parent.
            val scrollView = ScrollView(parent.context)
            scrollView.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            parent.addView(scrollView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        }

        /** Adds [view] to [column] full width, with the page's side padding and [verticalPadding] dp. */
        internal fun addSection(column: LinearLayout, view: View, verticalPadding: Int = 0) {
            val context = column.context
            // The sides are fixed at 20 and top and bottom both get verticalPadding, each through
            // toPxInt; this replaces any padding the view set for itself, and the default of 0
            // leaves no vertical padding.
            view.setPadding(20.toPxInt(context), verticalPadding.toPxInt(context), 20.toPxInt(context), verticalPadding.toPxInt(context))
            column.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        /**
         * The attend button, or null when the action is hidden. A tap reports the action URL.
         */
        internal fun actionView(
            context: Context,
            action: CampaignAction,
            actionListener: ComponentView.ActionListener,
            brandColorTheme: BrandColorTheme,
        ): CampaignActionView? {
            // A hidden action yields no view at all rather than a view that is gone.
            if (!action.visibility) return null
            return CampaignActionView(context).apply {
                // The tap reports the action URL; CampaignActivity passes a FetchUrl action to the
                // view model's actionCampaign, and its answer re-renders the page.
                renderView(action, brandColorTheme.getPrimaryColor(context), UserEventType.ATTENDANCE_BUTTON_CLICK) {
                    actionListener.onAction(ComponentView.Action.FetchUrl(action.actionUrl))
                }
            }
        }

        /**
         * Adds a full-width image and hands it to the image loader; adjustViewBounds lets the
         * WRAP_CONTENT height follow the image's aspect ratio.
         */
        internal fun addImage(layout: LinearLayout, imageLoader: ImageLoader, url: String) {
            val view = ImageView(layout.context)
            view.adjustViewBounds = true
            layout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            imageLoader.loadImageIntoAmbiguousSizeImage(view, url)
        }
    }
}
