/*
 * Shows the SDK home screen: a points fragment, a rewards fragment and a campaign list fragment,
 * plus a toolbar, pull-to-refresh and a page-visit event. onCreate inflates the binding and sets
 * the content view before the add methods run, because they place fragments into the binding's
 * container views. Each fragment is looked up by tag first, so one restored by the fragment
 * manager after recreation is reused instead of a second one being created, and it is then placed
 * with replace under that same tag. The refresh listener finds the point and rewards fragments by
 * those same tags, so the strings must match in both places.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityHomeBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class HomeActivity : DestroyableAppCompatActivity() {

    companion object {
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }

    /**
     * Assigned in onCreate before any of the setup methods read it.
     */
    private lateinit var binding: BstActivityHomeBinding

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag = BuzzBoosterActivityTag.HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        addPointFragment()
        addMyRewardsFragment()
        addCampaignListFragment()
        setupToolbar()
        setupSwipeRefresh()
        trackPageVisit()
    }

    private fun addPointFragment() {
        // The cast is unchecked, so the "PointFragment" tag may only ever hold a PointFragment, or
        // this line throws.
        val fragment =
            (supportFragmentManager.findFragmentByTag("PointFragment") ?: PointFragment.newInstance(
                true
            )) as PointFragment
        // replace under the same tag leaves exactly one fragment in the container whether it was
        // reused or newly created, and commit applies the change asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointContainerView, fragment, "PointFragment").commit()

        // A tap anywhere on the points container opens the redemption history and then logs
        // POINT_VIEW_CLICK.
        binding.pointContainerView.setOnClickListener {
            PointRedemptionHistoryActivity.startActivity(this)
            UserEventTracker.track(UserEventType.POINT_VIEW_CLICK)
        }
    }

    private fun addMyRewardsFragment() {
        val fragment =
            (supportFragmentManager.findFragmentByTag("MyRewardsFragment") ?: MyRewardsFragment.newInstance()) as MyRewardsFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.myRewardsContainerView, fragment, "MyRewardsFragment").commit()
    }

    private fun addCampaignListFragment() {
        // There is no cast here, so any fragment already stored under this tag is reused as is.
        val fragment = supportFragmentManager.findFragmentByTag("CampaignListFragment")
            ?: ListEntryPointFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.campaignContainerView, fragment, "CampaignListFragment").commit()
    }

    private fun setupToolbar() {
        binding.campaignToolbar.setTitle(R.string.bst_campaign_title)
        binding.campaignToolbar.setIconOnClickListener { finish() }
    }

    private fun setupSwipeRefresh() {
        // Only the point and rewards fragments are reloaded, and as? gives null when a tag is
        // missing or holds another type, so that part of the refresh is skipped.
        binding.swipeRefreshLayout.setOnRefreshListener {
            (supportFragmentManager.findFragmentByTag("PointFragment") as? PointFragment)?.loadViewState()
            (supportFragmentManager.findFragmentByTag("MyRewardsFragment") as? MyRewardsFragment)?.loadViewState()
            // The spinner is turned off right away, because the listener does not wait for
            // loadViewState to finish.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun trackPageVisit() {
        // Logs the visit with PAGE_NAME set to "home".
        val userEventParams = mapOf(UserEventValueKey.PAGE_NAME to "home")
        UserEventTracker.track(UserEventType.PAGE_VISIT, userEventParams)
    }
}
