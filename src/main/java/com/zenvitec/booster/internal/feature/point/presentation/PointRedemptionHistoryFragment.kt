/*
 * Hosts the paged redemption history. It injects itself from BuzzBooster.userComponent, binds a
 * view model through the injected factory and renders the view model's Loading, Loaded and Error
 * states. shownCount, isLoading and isLastPage are shared between the scroll listener and
 * renderViewState, and loadViewState resets them before binding a new view model.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.di.UserScope
import javax.inject.Inject

/**
 * The redemption history list. The next page is asked for as the list nears its end; a page that
 * adds nothing was the last one, and no further page is asked for.
 */
@UserScope
internal class PointRedemptionHistoryFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: PointRedemptionHistoryViewModelFactory

    private lateinit var binding: BstFragmentPointRedemptionHistoryBinding

    private var viewModel: PointRedemptionHistoryViewModel? = null

    private val adapter = PointRedemptionHistoryAdapter()

    private var shownCount = 0
    private var isLoading = false
    private var isLastPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BstFragmentPointRedemptionHistoryBinding.inflate(inflater, container, false)
        val userComponent = BuzzBooster.userComponent
        // Without a user component nothing is injected, so only the error shows; the list, the
        // listener and the view model are never set up.
        if (userComponent == null) {
            showErrorMessage(R.string.bst_login_needed)
            return binding.root
        }
        userComponent.inject(this)
        val layoutManager = LinearLayoutManager(context)
        binding.pointHistoryRecyclerView.layoutManager = layoutManager
        binding.pointHistoryRecyclerView.adapter = adapter
        binding.pointHistoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isLoading && !isLastPage) {
                    // Whether this position is near enough to the end is decided by
                    // handleLastVisibleItem. findLastVisibleItemPosition gives -1 when no item is
                    // visible.
                    viewModel?.handleLastVisibleItem(layoutManager.findLastVisibleItemPosition())
                }
            }
        })
        bindViewModel()
        return binding.root
    }

    /**
     * Reloads from the first page: the view model is dropped and a new one loads page 0.
     */
    fun loadViewState() {
        // This also covers a view that stopped at the login error: viewModelFactory was never
        // injected, and bindViewModel would throw on reading it.
        if (viewModel == null) return
        viewModel?.viewState?.removeObservers(viewLifecycleOwner)
        // Without this, ViewModelProvider would return the same cached instance with its
        // already-loaded list.
        viewModelStore.clear()
        // Reset so that the new view model's first Loaded is not compared against the old count.
        shownCount = 0
        isLastPage = false
        bindViewModel()
    }

    private fun bindViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory)[PointRedemptionHistoryViewModel::class.java]
        this.viewModel = viewModel
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // loadViewState removes this observer before binding the next view model.
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
    }

    private fun renderViewState(viewState: PointRedemptionHistoryViewModel.ViewState) {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        // Set on every state, so an Error also clears the flag and lets scrolling ask for the page
        // again.
        isLoading = viewState is PointRedemptionHistoryViewModel.ViewState.Loading
        when (viewState) {
            is PointRedemptionHistoryViewModel.ViewState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is PointRedemptionHistoryViewModel.ViewState.Loaded -> {
                // An equal size means the page added nothing. For example, with 20 shown, a Loaded
                // of 40 keeps paging, and a later Loaded of 40 sets isLastPage. An empty first
                // Loaded gives 0 == 0, which also counts as the last page.
                isLastPage = viewState.items.size == shownCount
                shownCount = viewState.items.size
                // The view model appends to one list, so a copy is handed on for the diff.
                adapter.submitList(viewState.items.toList())
            }
            is PointRedemptionHistoryViewModel.ViewState.Error -> showErrorMessage(R.string.bst_fail_to_load_point_histories)
        }
    }

    private fun showErrorMessage(messageId: Int) {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setMessage(messageId)
    }
}
