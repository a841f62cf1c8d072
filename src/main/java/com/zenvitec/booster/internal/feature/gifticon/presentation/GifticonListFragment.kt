/*
 * Wires the gifticon list screen to its view model. onCreateView injects the fragment from the
 * user component, obtains the view model, builds the adapter, observes viewState and starts the
 * first fetch. renderViewState then turns each state into the progress bar, the list or the error
 * view. Taps reach the view model through the adapter callback.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstFragmentGifticonListBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

/**
 * Lists the user's gifticons; tapping one that is not yet published publishes it, and the list
 * that the publish answers replaces the shown one.
 */
@UserScope
internal class GifticonListFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: GifticonViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private lateinit var binding: BstFragmentGifticonListBinding

    private var viewModel: GifticonViewModel? = null

    private var adapter: GifticonAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BstFragmentGifticonListBinding.inflate(inflater, container, false)
        val userComponent = BuzzBooster.userComponent
        // Without a user component nothing can be injected: the fragment shows the login-needed
        // message and returns, so viewModel and adapter stay null and nothing is fetched.
        if (userComponent == null) {
            showErrorMessage(R.string.bst_login_needed)
            return binding.root
        }
        userComponent.inject(this)
        // The view model is tied to this fragment, so it and its state outlive a recreated view.
        val viewModel = ViewModelProvider(this, viewModelFactory)[GifticonViewModel::class.java]
        this.viewModel = viewModel
        // The callback captures the local, non-null viewModel rather than the nullable field.
        adapter = GifticonAdapter(imageLoader) { gifticon -> viewModel.publish(gifticon.id) }
        binding.gifticonRecyclerView.adapter = adapter
        binding.gifticonRecyclerView.layoutManager = LinearLayoutManager(context)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        // Runs on every onCreateView, so recreating the view starts a new load.
        viewModel.fetch()
        return binding.root
    }

    private fun renderViewState(viewState: GifticonViewModel.ViewState) {
        // Both views are hidden first, so each state shows only its own view; a Loaded state after
        // Loading, for example, hides the spinner.
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        when (viewState) {
            is GifticonViewModel.ViewState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is GifticonViewModel.ViewState.Loaded -> {
                adapter?.brandColorTheme = viewState.brandColorTheme
                adapter?.submitList(viewState.gifticons)
                // An empty list is still handed to the adapter; the empty message is then shown in
                // the error view.
                if (viewState.gifticons.isEmpty()) {
                    showErrorMessage(R.string.bst_empty_gifticon_message)
                }
            }
            is GifticonViewModel.ViewState.Error -> showErrorMessage(R.string.bst_fail_to_load_gifticons)
        }
    }

    private fun showErrorMessage(messageId: Int) {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setMessage(messageId)
    }

    companion object {
        const val TAG = "GifticonListFragment"
    }
}
