/*
 * Renders a vertical list of image banners from an ImageBannerComponent, with one inflated item
 * per banner that has a rounded-corner image, a bottom margin and a click handler. Each renderView
 * call rebuilds the list from scratch: it injects the image loader and navigator, clears the old
 * item views and stored scroll listeners, then adds fresh ones. A click navigates through the
 * ActivityNavigator and logs BANNER_ITEM_CLICK. A scroll listener logs BANNER_ITEM_SHOW once its
 * item is fully visible. Both events carry the banner's index and the target that getTarget
 * resolves from the banner's destinationMap.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.isViewFullyVisible
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class ImageBanners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    // Stored OnScrollChangedListener instances to remove them when the view is rendered again
    private val scrollListeners = mutableListOf<ViewTreeObserver.OnScrollChangedListener>()

    init {
        // The bottom padding of 16, passed through toPxInt, adds space below the list on top of
        // each item's own bottom margin of 8.
        setPadding(0, 0, 0, 16.toPxInt(context))
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        // Any other component type is rejected with a plain Exception before anything in the view
        // changes.
        if (component !is ImageBannerComponent) {
            throw Exception("ImageBanners needs ImageBannerComponent")
        }
        // Injection fills the lateinit imageLoader and activityNavigator fields, so it must come
        // before their first use below; reading them earlier throws.
        BuzzBooster.buzzBoosterComponent.inject(this)
        // Clearing the children first means a repeated render replaces the banners instead of
        // appending to them.
        this.removeAllViews()

        // Remove all previous scroll listeners
        scrollListeners.forEach { viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListeners.clear()

        orientation = VERTICAL
        // An empty list hides the whole view and adds no scroll listeners; a later render with
        // banners shows it again.
        if (component.items.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        component.items.forEach { banner ->
            val itemBinding = BstImageBannerItemBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
            // The corner radius of 12 goes through toPxInt, like the other sizes in this class.
            imageLoader.loadImageWithRoundCorner(
                itemBinding.root,
                banner.imageUrl,
                12.toPxInt(context)
            )
            (itemBinding.root.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                8.toPxInt(context)
            // Each listener captures its own banner, so the handler knows which item was tapped.
            itemBinding.root.setOnClickListener {
                onBannerClick(component, banner, it)
            }
            // Define and store the OnScrollChangedListener based on visibility tracking
            val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // The check runs only when a scroll change is reported, so a banner that is
                    // already fully visible with no scrolling logs nothing until the next scroll.
                    if (itemBinding.root.isViewFullyVisible()) {
                        // INDEX comes from indexOf, which returns the first equal element, so two
                        // equal banners at positions 0 and 2 would both report 0.
                        UserEventTracker.track(
                            UserEventType.BANNER_ITEM_SHOW,
                            mapOf(
                                UserEventValueKey.INDEX to component.items.indexOf(banner),
                                UserEventValueKey.TARGET to activityNavigator.getTarget {
                                    banner.destinationMap[it]
                                }
                            )
                        )
                        // Remove the listener upon visibility tracking completion.
                        itemBinding.root.viewTreeObserver.removeOnScrollChangedListener(
                            this
                        )
                    }
                }
            }

            scrollListeners.add(scrollListener)
            itemBinding.root.viewTreeObserver
                .addOnScrollChangedListener(scrollListener)

            addView(itemBinding.root)
        }
    }

    /**
     * Navigates first and then logs the click. The navigator and getTarget receive the same
     * destinationMap lookup, so both resolve keys from the same map.
     */
    private fun onBannerClick(
        component: ImageBannerComponent,
        banner: ImageBannerComponent.ImageBanner,
        view: View
    ) {
        activityNavigator.navigate(
            context,
            {
                banner.destinationMap[it]
            }
        )
        UserEventTracker.track(
            UserEventType.BANNER_ITEM_CLICK,
            mapOf(
                UserEventValueKey.INDEX to component.items.indexOf(banner),
                UserEventValueKey.TARGET to activityNavigator.getTarget {
                    banner.destinationMap[it]
                }
            )
        )
    }
}
