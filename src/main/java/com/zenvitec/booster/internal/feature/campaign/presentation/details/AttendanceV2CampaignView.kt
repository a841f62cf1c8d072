/*
 * Builds the second attendance page in a vertical column inside a scroll view. It borrows the
 * scroll, section, image and button helpers from AttendanceCampaignView's companion, so both pages
 * share padding and layout. Each renderView call clears the column and refills it in a fixed
 * order. The bottomSheetShown flag survives between calls, so the bottom sheet opens at most once
 * per view instance. CampaignActivity keeps this view while the page type stays the same, which is
 * what makes the flag last across re-renders after an action.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponentV2
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView.Companion.actionView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView.Companion.addImage
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ImageBanners
import com.zenvitec.booster.internal.feature.component.RibbonBanner
import com.zenvitec.booster.internal.feature.component.SecretRewardView
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.Button
import com.zenvitec.booster.internal.library.ui.CustomToast
import javax.inject.Inject

/**
 * The second attendance page: ribbon banners, image, the month calendars, the attend button, the
 * secret reward cards, image banners, a share button and the notice. Its bottom sheet opens with
 * the first render.
 */
internal class AttendanceV2CampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val campaignDetailLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Set only when a sheet is actually shown, so a render without a sheet leaves a later render
     * free to open one.
     */
    private var bottomSheetShown = false

    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
        AttendanceCampaignView.addScrolling(this, campaignDetailLayout)
    }

    private fun addSection(view: View, verticalPadding: Int = 0) = AttendanceCampaignView.addSection(campaignDetailLayout, view, verticalPadding)

    fun renderView(
        component: AttendanceCampaignComponentV2,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        // Clears the previous render so the column holds only this component's sections.
        campaignDetailLayout.removeAllViews()
        // Ribbon banners are added without addSection, so they keep their own padding and the
        // column's default layout params.
        component.ribbonBanners?.forEach { campaignDetailLayout.addView(RibbonBanner(context).apply { renderView(it, brandColorTheme) }) }
        component.imageUrl?.let { addImage(campaignDetailLayout, imageLoader, it) }
        // Unlike the first attendance page, the calendar and notice are always present here and
        // always get a section.
        addSection(CalendarSequenceView(context).apply { renderView(component.calendar, brandColorTheme.getPrimaryColor(context), brandColorTheme.getSecondaryColor(context)) }, 16)
        actionView(context, component.action, actionListener, brandColorTheme)?.let { addSection(it, 16) }
        // The secret reward view gets the action listener, so its own actions reach the activity
        // too.
        component.secretReward?.let { addSection(SecretRewardView(context).apply { renderView(it, brandColorTheme, actionListener) }, 16) }
        component.imageBanner?.let { banner ->
            val view = ImageBanners(context)
            // Added before rendering because renderView reads view.layoutParams, which are null
            // until addView; a vertical LinearLayout supplies default params that are MATCH_PARENT
            // wide and WRAP_CONTENT high.
            campaignDetailLayout.addView(view)
            view.renderView(banner, view.layoutParams, brandColorTheme, actionListener)
        }
        component.sharingButton?.let { addSection(sharingButton(it, brandColorTheme), 8) }
        addSection(CampaignNoticeView(context).apply { renderView(component.notice) }, 24)
        if (!bottomSheetShown) {
            component.bottomSheet?.let {
                BottomSheetDialog(context).show(it)
                bottomSheetShown = true
            }
        }
    }

    /**
     * A filled button takes the primary colour as background with the overlay text colour; an
     * unfilled one keeps its default background and uses the primary colour for its text.
     */
    private fun sharingButton(component: SharingButtonComponent, brandColorTheme: BrandColorTheme) = Button(context).apply {
        text = component.buttonText
        if (component.isColorFilled) {
            setBackgroundColor(brandColorTheme.getPrimaryColor(context))
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
        } else {
            setTextColor(brandColorTheme.getPrimaryColor(context))
        }
        setOnClickListener {
            // The click is tracked before the share attempt, so it counts even when no app can
            // take the share.
            UserEventTracker.track(UserEventType.ATTENDANCE_SHARE_BUTTON_CLICK)
            try {
                // ACTION_SEND is started without a chooser; when no activity handles plain text,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                context.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, component.shareMessage))
            } catch (e: ActivityNotFoundException) {
                CustomToast(this).show(R.string.bst_referral_share_failed_message)
            }
        }
    }
}
