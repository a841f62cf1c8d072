/*
 * A screen with a toolbar whose icon closes it. It stacks a PointFragment (history shortcut
 * disabled) in one container above a PointRedemptionHistoryFragment in another. Both fragments are
 * registered under string tags. Those same tags are used later to find them again when the user
 * pulls to refresh, which reloads each one's view state.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class PointRedemptionHistoryActivity : DestroyableAppCompatActivity() {

    private lateinit var binding: BstActivityPointRedemptionHistoryBinding

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag {
        return BuzzBoosterActivityTag.POINT_REDEMPTION_HISTORY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityPointRedemptionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    /**
     * If the fragment manager already holds a fragment under this tag, for example after
     * recreation, that instance is reused instead of building a new one.
     */
    private fun addPointFragment() {
        val pointFragment =
            (supportFragmentManager.findFragmentByTag(PointFragment.TAG)
                ?: PointFragment.newInstance(false)) as PointFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointContainerView, pointFragment, PointFragment.TAG)
            .commit()
    }

    /**
     * This follows the same reuse-by-tag pattern. The literal tag must match the one searched for
     * in setupRefreshListener, or refresh will skip this fragment.
     */
    private fun addHistoryFragment() {
        val pointRedemptionHistoryFragment =
            (supportFragmentManager.findFragmentByTag("PointRedemptionHistoryFragment")
                ?: PointRedemptionHistoryFragment()) as PointRedemptionHistoryFragment
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.pointHistoryContainerView,
                pointRedemptionHistoryFragment,
                "PointRedemptionHistoryFragment"
            )
            .commit()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.bst_point_redemption_history_title)
        binding.toolbar.setIconOnClickListener {
            finish()
        }
    }

    private fun setupViews() {
        setupToolbar()
        addPointFragment()
        addHistoryFragment()
        setupRefreshListener()
    }

    private fun setupRefreshListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            val pointFragment = supportFragmentManager.findFragmentByTag(
                PointFragment.TAG
            )
            // The type check skips the call when no fragment is registered under the tag.
            if (pointFragment is PointFragment) {
                pointFragment.loadViewState()
            }

            val pointRedemptionHistoryFragment = supportFragmentManager.findFragmentByTag(
                "PointRedemptionHistoryFragment"
            )
            if (pointRedemptionHistoryFragment is PointRedemptionHistoryFragment) {
                pointRedemptionHistoryFragment.loadViewState()
            }

            // The spinner is cleared right after the reload calls are issued; it does not wait for
            // loading to finish.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(
            context: Context
        ): Intent {
            // This is an explicit intent with no extras, since the screen needs no input.
            return Intent(context, PointRedemptionHistoryActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
