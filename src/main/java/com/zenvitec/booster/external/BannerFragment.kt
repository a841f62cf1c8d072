/*
 * Shows a horizontally paging, endlessly cycling carousel of banners and reports loading, success
 * and error to a listener. onCreateView injects dependencies, gets a BannerViewModel, sets up the
 * RecyclerView and observes the view state; each state then drives renderViewState, which toggles
 * the progress, error and list views. showBanners centres the list on the remembered banner, shows
 * its index and starts a coroutine that swipes to the next item. A scroll listener stops the swipe
 * while the user scrolls and schedules a new one when scrolling stops.
 */
package com.zenvitec.booster.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentBannerBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModel
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

/**
 * Fragment UI for viewing the list of banners.
 * Loading, success and error states are reported through [BannerFragmentListener].
 */
@UserScope
class BannerFragment : Fragment() {
    /**
     * Assigned only in onCreateView after injection succeeds, so reload checks isInitialized
     * before using it.
     */
    private lateinit var viewModel: BannerViewModel

    private var _binding: BstFragmentBannerBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so every
     * view access must stay inside the view lifetime.
     */
    private val binding: BstFragmentBannerBinding get() = checkNotNull(_binding)

    /**
     * Holds only the most recently scheduled swipe, so cancelAutoSwipe stops that one alone; each
     * schedule call overwrites it.
     */
    private var autoSwipeJob: Job? = null
    private var adapter: BannerListAdapter? = null
    /**
     * Set by newInstance before the view exists and copied into the view model in onCreateView;
     * state callbacks are then sent through viewModel.listener.
     */
    private var listener: BannerFragmentListener? = null

    /**
     * Kept so the listener from an earlier Loaded state can be removed before a new one is added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val bannerClickListener = object : BannerListAdapter.BannerClickListener {
        override fun onClick(campaignId: String, deeplink: String, destination: String) {
            val activityNavigator = ActivityNavigator(requireContext())
            val argResolver = BannerClickArgResolver(deeplink, campaignId, destination)

            // The click is tracked before navigating, using the target that the navigator derives
            // from the same resolver.
            UserEventTracker.track(
                UserEventType.BENEFIT_BANNER_ITEM_CLICK,
                mapOf(UserEventValueKey.TARGET to activityNavigator.getTarget(argResolver)),
            )

            activityNavigator.navigate(requireContext(), argResolver)
        }
    }

    @Inject
    internal lateinit var viewModelFactory: BannerViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val disposables = CompositeDisposable()

    /**
     * Returns true only when the user component existed, so a missing component means nothing was
     * injected.
     */
    private fun injectDependencies(): Boolean {
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun setupRecyclerView() {
        // Snaps scrolling so that each fling settles on a single banner.
        PagerSnapHelper().attachToRecyclerView(binding.bannerRecyclerView)
        this.adapter = BannerListAdapter(imageLoader)

        binding.bannerRecyclerView.run {
            adapter = this@BannerFragment.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun cancelAutoSwipe() {
        autoSwipeJob?.cancel()
    }

    private fun showLoading() {
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.bannerIndexCardView.visibility = View.GONE
    }

    private fun showError(@StringRes messageResId: Int) {
        binding.bannerRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.bannerIndexCardView.visibility = View.GONE
        binding.errorView.setMessage(messageResId)
    }

    private fun showBanners(
        banners: List<Banner>,
        autoSwipeIntervalMillis: Long,
    ) {
        binding.bannerRecyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE

        // An empty list hides the whole fragment view; renderViewState makes it visible again on
        // the next state.
        if (banners.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        } else if (banners.size == 1) {
            binding.bannerIndexCardView.visibility = View.GONE
        } else {
            binding.bannerIndexCardView.visibility = View.VISIBLE
        }
        // Falls back to 0 when the view model has no position yet, so the first banner is shown.
        val currentBannerPosition = viewModel.currentShownBannerPosition.value ?: 0
        showPositionText(currentBannerPosition, banners.size)

        adapter?.run {
            list = banners
            notifyDataSetChanged()
            setBannerClickListener(bannerClickListener)

            cancelAutoSwipe()
            // Start near the middle of the adapter, aligned to the current banner
            val firstBannerIndex = itemCount / 2 - itemCount / 2 % banners.size + currentBannerPosition
            binding.bannerRecyclerView.scrollToPosition(firstBannerIndex)
            // The first automatic swipe goes to the item after the one just shown.
            scheduleAutoSwipe(firstBannerIndex + 1, autoSwipeIntervalMillis)
        }
        scrollListener?.let { binding.bannerRecyclerView.removeOnScrollListener(it) } // Remove the previous listener and register a new listener
        // Without the removal, every Loaded state would add another listener, and each of them
        // would report positions and schedule swipes.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change of scroll state, whether from a user drag or from the automatic
                // smooth scroll, stops the pending swipe.
                cancelAutoSwipe()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.bannerRecyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstVisibleItemPosition()
                    // The modulo maps the adapter position back to a banner index; for example,
                    // position 499 with 3 banners reports banner 1.
                    adapter?.run { viewModel.onBannerShown(position % list.size) }
                    // The automatic smooth scroll also ends in the idle state, so this line
                    // schedules the next swipe and keeps the carousel cycling.
                    scheduleAutoSwipe(position + 1, autoSwipeIntervalMillis)
                }
            }
        }.also { binding.bannerRecyclerView.addOnScrollListener(it) }
    }

    private fun scheduleAutoSwipe(
        position: Int,
        intervalMillis: Long,
    ) {
        // Runs in the fragment's lifecycleScope, not in the view's scope, so onDestroyView must
        // cancel it before the binding is cleared.
        autoSwipeJob =
            lifecycleScope.launch {
                delay(intervalMillis)
                binding.bannerRecyclerView.smoothScrollToPosition(position)
            }
    }

    private fun observeViewModel() {
        // Equal consecutive states are skipped, which avoids re-rendering and restarting the swipe
        // for an unchanged value.
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) { renderViewState(it) }

        viewModel.currentShownBannerPosition.distinctUntilChanged().observe(viewLifecycleOwner) { position ->
            adapter?.run { showPositionText(position, list.size) }
        }
    }

    private fun renderViewState(viewState: BannerViewModel.BannerViewState) {
        // An empty load hides the whole view; every later state shows it again.
        binding.root.visibility = View.VISIBLE
        // Each branch first updates the views and only then notifies the listener.
        when (viewState) {
            is BannerViewModel.BannerViewState.Loading -> {
                showLoading()
                viewModel.listener?.onLoading()
            }

            is BannerViewModel.BannerViewState.Loaded -> {
                showBanners(viewState.banners, viewState.autoSwipeIntervalMillis)
                // A load that returns no banners is reported to the listener as an error, even
                // though the view state is Loaded.
                if (viewState.banners.isEmpty()) {
                    viewModel.listener?.onError()
                } else {
                    viewModel.listener?.onSuccess()
                }
            }

            is BannerViewModel.BannerViewState.Error -> {
                showError(viewState.messageResId)
                viewModel.listener?.onError()
            }
        }
    }

    private fun showPositionText(currentBannerPosition: Int, bannerCount: Int) {
        // The stored position is zero-based, so 1 is added for display; for example, position 0 of
        // 3 banners is shown with the arguments 1 and 3.
        binding.bannerIndexTextView.text =
            getString(
                R.string.bst_banner_position,
                currentBannerPosition + 1,
                bannerCount,
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BstFragmentBannerBinding.inflate(inflater, container, false)

        // If injection fails, the fragment returns a hidden view and reports the error directly,
        // because there is no view model to carry the listener.
        if (!injectDependencies()) {
            listener?.onError()
            binding.root.visibility = View.GONE
            return binding.root
        }
        viewModel =
            ViewModelProvider(
                try {
                    requireActivity()
                } catch (e: IllegalStateException) {
                    this
                },
                viewModelFactory,
            )
                .get(BannerViewModel::class.java)
        // A null listener leaves any listener already set on a shared view model in place.
        listener?.let { viewModel.listener = it }

        setupRecyclerView()
        observeViewModel()

        return binding.root
    }

    override fun onDestroy() {
        // The adapter reference is dropped here, after onDestroyView, so fragment instances that
        // are kept alive do not hold on to it.
        adapter = null
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The swipe is cancelled before the binding is nulled, so the delayed scroll never reaches
        // a null binding.
        cancelAutoSwipe()
        _binding = null
    }

    /**
     * Reloads the banners.
     * The result is reported through [BannerFragmentListener.onSuccess],
     * errors through [BannerFragmentListener.onError],
     * and the loading status through [BannerFragmentListener.onLoading].
     */
    fun reload() {
        // Does nothing when injection failed or the view has not been created yet.
        if (::viewModel.isInitialized) viewModel.loadBanners()
    }

    private class BannerClickArgResolver(private val deeplink: String, private val campaignId: String, private val destination: String) : (String) -> String? {
        /**
         * Resolves the click arguments by key; any key other than the three known ones yields
         * null.
         */
        override fun invoke(key: String): String? {
            return when (key) {
                "deeplink" -> deeplink
                "campaignId" -> campaignId
                "destination" -> destination
                else -> null
            }
        }
    }

    companion object {
        internal const val TAG = "BannerFragment"

        /**
         * Creates the fragment with a listener.
         * @param listener The listener notified of loading, success and error.
         */
        @JvmStatic
        fun newInstance(listener: BannerFragmentListener): BannerFragment {
            val fragment = BannerFragment()
            // The listener only takes effect if it is set before onCreateView runs, since that is
            // where it is copied into the view model.
            fragment.listener = listener
            return fragment
        }
    }
}
