/*
 * Shows in-app messages as a horizontally paged image carousel in a full-screen activity. The
 * companion's startActivity packs the messages and brand theme into a nested bundle and puts the
 * auto-swipe interval directly on the intent; onCreate reads these back and finishes early if the
 * user component is missing or the list is null or empty. showInAppMessages wires up the snap
 * helper, the adapter and a scroll listener. With two or more messages, an Rx interval advances
 * one page at a time; any scroll state change clears the timer, and it restarts once the list is
 * idle. Item clicks track events and hand a key lookup to the navigator, while the close,
 * skip-today and background taps finish the activity.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityInAppMessageBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CirclePagerIndicatorDecoration
import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@UserScope
internal class InAppMessageActivity : DestroyableAppCompatActivity(), InAppMessageClickListener {
    private lateinit var binding: BstActivityInAppMessageBinding

    @Inject
    internal lateinit var skipInAppMessageService: SkipInAppMessageService

    @Inject
    internal lateinit var activityNavigator: ActivityNavigator

    /**
     * Created only after injection succeeds, so it can still be uninitialized when onDestroy runs
     * after an early finish.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag =
        BuzzBoosterActivityTag.IN_APP_MESSAGE

    /**
     * Starts at 0 to match the index-0 show event fired in onCreate, so the scroll listener
     * reports only pages other than the one already tracked.
     */
    private var currentPosition: Int = 0

    companion object {
        /**
         * Messages and theme go inside the nested bundle stored under this key, while the interval
         * is a top-level intent extra; onCreate reads each from the same place.
         */
        private const val IN_APP_MESSAGE_BUNDLE = "IN_APP_MESSAGES_BUNDLE"
        private const val IN_APP_MESSAGE_LIST_KEY = "IN_APP_MESSAGES"
        private const val BRAND_COLOR_THEME_KEY = "BRAND_COLOR_THEME_KEY"
        private const val AUTO_SWIPE_INTERVAL_MILLIS_KEY = "AUTO_SWIPE_INTERVAL_MILLIS_KEY"

        @JvmStatic
        fun startActivity(
            context: Context,
            inAppMessages: ArrayList<InAppMessage>,
            buzzBoosterConfig: BuzzBoosterConfig,
        ) {
            val intent = Intent(context, InAppMessageActivity::class.java).apply {
                // Suppresses the default launch transition; onCreate and finish apply the fade
                // animations instead.
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            Bundle().apply {
                putParcelableArrayList(IN_APP_MESSAGE_LIST_KEY, inAppMessages)
                putParcelable(BRAND_COLOR_THEME_KEY, buzzBoosterConfig.brandColorTheme)
                intent.putExtra(IN_APP_MESSAGE_BUNDLE, this)
                intent.putExtra(AUTO_SWIPE_INTERVAL_MILLIS_KEY, buzzBoosterConfig.autoSwipeIntervalMillis)
                context.startActivity(intent)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade replaces the default exit transition.
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bst_fade_in, R.anim.bst_fade_out)
        // Without a user component the injected lateinit fields stay unset, so the activity closes
        // before anything reads them.
        if (!injectDependencies()) {
            finish()
            return
        }

        // Must exist before showInAppMessages, because startAutoSwipe adds its subscription to it.
        compositeDisposable = CompositeDisposable()

        binding = BstActivityInAppMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 and later use the typed getter, older versions the deprecated one; both yield
        // null when the bundle or the key is absent.
        val inAppMessageList: ArrayList<InAppMessage>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra(IN_APP_MESSAGE_BUNDLE)
                    ?.getParcelableArrayList(IN_APP_MESSAGE_LIST_KEY, InAppMessage::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getBundleExtra(IN_APP_MESSAGE_BUNDLE)?.getParcelableArrayList(
                    IN_APP_MESSAGE_LIST_KEY,
                )
            }

        // Falls back to the default config's theme when the bundle carries none.
        val brandColorTheme =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getBundleExtra(IN_APP_MESSAGE_BUNDLE)
                    ?.getParcelable(BRAND_COLOR_THEME_KEY, BrandColorTheme::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getBundleExtra(IN_APP_MESSAGE_BUNDLE)?.getParcelable(BRAND_COLOR_THEME_KEY)
            } ?: BuzzBoosterConfig.default.brandColorTheme
        val autoSwipeIntervalMillis = intent.getLongExtra(
            AUTO_SWIPE_INTERVAL_MILLIS_KEY,
            BuzzBoosterConfig.default.autoSwipeIntervalMillis,
        )
        // Nothing to display, so the activity closes before any events are tracked.
        if (inAppMessageList.isNullOrEmpty()) {
            finish()
            return
        }

        showInAppMessages(inAppMessageList, brandColorTheme, autoSwipeIntervalMillis)
        UserEventTracker.track(
            UserEventType.IN_APP_POP_UP_ITEM_SHOW,
            mapOf(UserEventValueKey.INDEX to "0"),
        )
        trackEvent(UserEventType.CAMPAIGN_ENTRY_SHOW)
    }

    private fun setClickListeners() {
        // The close button, the close text and the root view all just finish; skip-today first
        // records the skip through the service.
        binding.closeButton.setOnClickListener { finish() }
        binding.closeTextView.setOnClickListener { finish() }
        binding.skipTodayTextView.setOnClickListener {
            skipInAppMessageService.skipToday()
            finish()
        }
        binding.rootView.setOnClickListener { finish() }
    }

    /**
     * The safe call skips injection when there is no user component, and the return value tells
     * onCreate whether injection happened.
     */
    private fun injectDependencies(): Boolean {
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun setupIndicator(
        inAppMessageListSize: Int,
        brandColorTheme: BrandColorTheme,
        autoSwipeIntervalMillis: Long,
    ) {
        // A single message gets neither the page indicator nor the auto-swipe timer.
        if (inAppMessageListSize >= 2) {
            val circleDecoration =
                CirclePagerIndicatorDecoration(
                    brandColorTheme.getPrimaryColor(this),
                )
            binding.imageRecyclerView.addItemDecoration(circleDecoration)
            startAutoSwipe(autoSwipeIntervalMillis = autoSwipeIntervalMillis, maxItemCount = inAppMessageListSize)
        }
    }

    /**
     * The interval ticks every autoSwipeIntervalMillis on the io scheduler, and each tick is
     * handled on the main thread. Errors go to the empty handler, and the subscription lives until
     * the container is cleared.
     */
    private fun startAutoSwipe(autoSwipeIntervalMillis: Long, maxItemCount: Int) {
        val layoutManager =
            (binding.imageRecyclerView.layoutManager as LinearLayoutManager)
        compositeDisposable.add(
            Observable.interval(autoSwipeIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Wraps to the first page; with 3 items and page 2 fully visible, (2 + 1)
                        // % 3 = 0. If no item is fully visible, the -1 result gives 0.
                        val newPosition =
                            (layoutManager.findFirstCompletelyVisibleItemPosition() + 1) % maxItemCount
                        binding.imageRecyclerView.smoothScrollToPosition(
                            newPosition,
                        )
                    },
                    {},
                ),
        )
    }

    private fun trackEvent(eventType: UserEventType) {
        UserEventTracker.track(
            eventType,
            mapOf(UserEventValueKey.CAMPAIGN_ENTRY_POINT_NAME to "in_app_message"),
        )
    }

    private fun showInAppMessages(
        inAppMessageList: List<InAppMessage>,
        brandColorTheme: BrandColorTheme,
        autoSwipeIntervalMillis: Long,
    ) {
        setClickListeners()
        // Makes each fling or smooth scroll settle on exactly one full-width page.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imageRecyclerView)
        binding.imageRecyclerView.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        // The adapter gets the image-loading step as a lambda; Glide loads the URL into the view,
        // scaled with fitCenter.
        val listAdapter =
            InAppMessageListAdapter { imageView: ImageView, imageUrl: String ->
                Glide.with(imageView)
                    .load(imageUrl)
                    .fitCenter()
                    .into(imageView)
            }
        binding.imageRecyclerView.adapter = listAdapter

        binding.imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on every state change, including the smooth scroll started by the timer
                // itself, so the interval restarts from zero each time a page settles.
                disposeAutoSwipe()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    // Nothing is laid out yet, so there is no page to report, and the timer is not
                    // restarted.
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    // Only a change of page is tracked; e.g. moving from 0 to 1 sends index "1",
                    // and settling back on the same page sends nothing.
                    if (currentPosition != position) {
                        currentPosition = position
                        UserEventTracker.track(
                            UserEventType.IN_APP_POP_UP_ITEM_SHOW,
                            mapOf(UserEventValueKey.INDEX to position.toString()),
                        )
                    }
                    // Restarts with the full list size, so the modulo in startAutoSwipe keeps
                    // wrapping to page 0.
                    startAutoSwipe(autoSwipeIntervalMillis, inAppMessageList.size)
                }
            }
        })
        // Called after the layout manager is set, because startAutoSwipe casts it to
        // LinearLayoutManager.
        setupIndicator(inAppMessageList.size, brandColorTheme, autoSwipeIntervalMillis)
        listAdapter.setInAppMessageClickListener(this)
        listAdapter.submitList(inAppMessageList)
    }

    /**
     * Clear disposes the current subscriptions but keeps the container usable, so the scroll
     * listener can add a new timer afterwards.
     */
    private fun disposeAutoSwipe() {
        if (::compositeDisposable.isInitialized) {
            compositeDisposable.clear()
        }
    }

    override fun onDestroy() {
        // Stops the timer before teardown so no tick scrolls a destroyed view.
        disposeAutoSwipe()
        super.onDestroy()
    }

    /**
     * Invoked by the adapter for a tapped message, with that message's campaign id, deep link and
     * destination.
     */
    override fun onClick(
        campaignId: String,
        deepLink: String,
        destination: String,
    ) {
        // The entry click is recorded before navigation starts.
        trackEvent(UserEventType.CAMPAIGN_ENTRY_CLICK)
        // Resolves navigation parameters by key for the navigator
        val queryParamLookup: (key: String) -> String? = {
            when (it) {
                "deeplink" -> deepLink
                "campaignId" -> campaignId
                "destination" -> destination
                else -> null
            }
        }
        // The same lookup is passed to navigate and getTarget, so the tracked target comes from
        // the same parameters the navigator used; keys other than the three listed resolve to
        // null.
        activityNavigator.navigate(this, queryParamLookup)
        UserEventTracker.track(
            UserEventType.IN_APP_POP_UP_ITEM_CLICK,
            mapOf(UserEventValueKey.TARGET to activityNavigator.getTarget(queryParamLookup)),
        )
    }
}
