/*
 * Shows a user's list entry points in a RecyclerView, reloads them each time the screen resumes,
 * and records a user event whenever an item is bound or clicked. onCreateView inflates the binding
 * and then asks the shared user component to inject the factory and image loader. If that
 * component is absent, it only shows a login-needed error and skips creating the view model,
 * setting up the list and observing. Otherwise the view model's state stream drives the progress
 * bar, the error view and the adapter's list.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentCampaignListBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.util.distinctUntilChanged

@UserScope
class ListEntryPointFragment : Fragment() {
    private lateinit var viewModel: ListEntryPointViewModel
    private lateinit var binding: BstFragmentCampaignListBinding

    /**
     * Nullable so onDestroy can drop it, and submitCampaigns uses a safe call, so a state that
     * arrives with no adapter is ignored.
     */
    private var adapter: ListEntryPointAdapter? = null

    /**
     * Both fields are filled only by injectUserComponent. Because they are lateinit, reading
     * either one before a successful inject throws.
     */
    internal lateinit var viewModelFactory: ListEntryPointViewModelFactory
    internal lateinit var imageLoader: ImageLoader

    /**
     * Navigates through ActivityNavigator using a key lookup over the item's three values. It then
     * tracks a click event whose target the navigator derives from that same lookup.
     */
    private val clickListener = object : ListEntryPointAdapter.OnClickItemListener {
        override fun onClickItem(campaignId: String, deeplink: String, destination: String) {
            val actionNavigator = ActivityNavigator(requireContext())
            // Resolves navigation parameters by key
            val params: (String?) -> String? = { key ->
                when (key) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }

            actionNavigator.navigate(requireContext(), params)
            UserEventTracker.track(
                UserEventType.CAMPAIGN_LIST_ITEM_CLICK,
                mapOf(UserEventValueKey.TARGET to actionNavigator.getTarget(params))
            )
        }
    }

    /**
     * Builds a navigator here only to compute the event target and never navigates with it, so
     * binding an item records a show event without opening anything.
     */
    private val bindListener = object : ListEntryPointAdapter.OnBindItemListener {
        override fun onBindItem(campaignId: String, deeplink: String, destination: String) {
            val actionNavigator = ActivityNavigator(requireContext())
            // Resolves navigation parameters by key
            val params: (String?) -> String? = { key ->
                when (key) {
                    "deeplink" -> deeplink
                    "campaignId" -> campaignId
                    "destination" -> destination
                    else -> null
                }
            }

            UserEventTracker.track(
                UserEventType.CAMPAIGN_LIST_ITEM_SHOW,
                mapOf(UserEventValueKey.TARGET to actionNavigator.getTarget(params))
            )
        }
    }

    companion object {
        const val TAG: String = "CampaignListFragment"

        @JvmStatic
        fun newInstance(): ListEntryPointFragment {
            return ListEntryPointFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the injection check so that both return paths can hand
        // back its root and show the error view.
        binding = BstFragmentCampaignListBinding.inflate(inflater, container, false)
        if (!injectUserComponent()) {
            showErrorMessage(R.string.bst_login_needed)
            return binding.root
        }

        // Depends on viewModelFactory having been injected just above. ViewModelProvider keeps one
        // instance per fragment, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListEntryPointViewModel::class.java)
        setUpRecyclerView()
        observeViewState()
        return binding.root
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When the user component was missing, viewModel is never assigned, and reading it without
        // this guard would throw UninitializedPropertyAccessException.
        if (::viewModel.isInitialized) {
            // Runs on every resume, so returning to the screen fetches the list again.
            viewModel.loadCampaigns()
        }
    }

    private fun setUpRecyclerView() {
        adapter = ListEntryPointAdapter(imageLoader, clickListener, bindListener)
        binding.campaignRecyclerView.adapter = adapter
        binding.campaignRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun injectUserComponent(): Boolean {
        // Injection happens only when the component is non-null, and the result tells onCreateView
        // whether the lateinit fields are now set.
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private fun observeViewState() {
        // Equal consecutive states are dropped, and the data classes compare by value, so a Loaded
        // holding an equal list is not rendered again. The observer is tied to the view's
        // lifecycle, so it stops when the view is destroyed.
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) {
            // Both indicators are reset before every state so that only the current one is
            // visible. A Loaded state leaves both of them hidden.
            hideLoadingAndError()
            when (it) {
                is ListEntryPointViewModel.CampaignViewState.Loading -> {
                    showLoading()
                }
                is ListEntryPointViewModel.CampaignViewState.Loaded -> {
                    submitCampaigns(it.listEntryPoints)
                }
                is ListEntryPointViewModel.CampaignViewState.Error -> {
                    showErrorMessage(it.messageResId)
                }
            }
        }
    }

    private fun submitCampaigns(campaigns: List<ListEntryPoint>) {
        adapter?.submitList(campaigns)
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoadingAndError() {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun showErrorMessage(message: Int) {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setMessage(message)
    }
}
