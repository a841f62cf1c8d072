/*
 * Shows the signed-in user's point balance: amount, unit and description. When the view is
 * created, it reads the login state off the main thread. Only when the user is logged in does it
 * inject dependencies, build the PointViewModel and observe its view state; otherwise the point
 * layout is hidden. The view state is loaded on every resume and whenever a host calls
 * loadViewState. Rendering can hide or show the whole fragment view.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.databinding.BstPointFragmentBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@UserScope
internal class PointFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * on the non-null assertion.
     */
    private var _binding: BstPointFragmentBinding? = null
    private val binding: BstPointFragmentBinding
        get() = _binding!!

    /**
     * Created in onCreate so it exists before onCreateView adds the login subscription; it is
     * disposed in onDestroy.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Stays null until the login check emits true, so the safe calls below do nothing before then
     * or for a logged-out user.
     */
    private var viewModel: PointViewModel? = null

    @Inject
    internal lateinit var viewModelFactory: PointViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BstPointFragmentBinding.inflate(inflater, container, false)
        // The login state is read on the io scheduler and handled on the main thread, because the
        // handler touches views.
        compositeDisposable.add(
            BuzzBooster.isUserLoggedIn
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isLoggedIn ->
                        if (isLoggedIn) {
                            // Injection must come first: viewModelFactory is a lateinit filled by
                            // this call and is read on the next line.
                            BuzzBooster.userComponent?.inject(this)
                            viewModel = ViewModelProvider(
                                this,
                                viewModelFactory
                            )[PointViewModel::class.java]
                            showPointLayout()
                            // This has to run after viewModel is assigned; otherwise
                            // viewModel?.viewState is null and nothing is observed.
                            bindViewState()
                            UserEventTracker.track(UserEventType.POINT_VIEW_SHOW)
                        } else {
                            // Only the inner point layout is hidden here; the root view keeps its
                            // visibility.
                            binding.pointLayout.isVisible = false
                        }
                    },
                    // Errors while checking the login state are ignored
                    { }
                )
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    private fun bindViewState() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // before _binding is cleared.
        viewModel?.viewState?.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
    }

    private fun renderViewState(viewState: PointViewModel.ViewState) {
        // NoPointViewState hides the whole root, and a later PointLoadedViewState makes it visible
        // again. Any other state leaves the views unchanged.
        if (viewState is PointViewModel.ViewState.NoPointViewState) {
            binding.root.isVisible = false
        } else if (viewState is PointViewModel.ViewState.PointLoadedViewState) {
            val point = viewState.point
            binding.pointAmountTextView.text = point.amount.toString()
            binding.pointUnitTextView.text = point.unit
            binding.root.isVisible = true
            binding.descriptionTextView.text = point.description
        }
    }

    /**
     * Public so the hosting activity can request a reload, for example on pull-to-refresh.
     */
    fun loadViewState() {
        viewModel?.loadViewState()
    }

    private fun showPointLayout() {
        binding.pointLayout.isVisible = true
        // The icon is shown when the flag is true or when there are no arguments at all. For
        // example, newInstance(true) shows it, and a plain PointFragment() defaults to true. With
        // newInstance(false) this line never makes the icon visible.
        if (arguments?.getBoolean(ENABLE_GO_TO_HISTORY_VIEW) ?: true) {
            binding.goToHistoryImageView.isVisible = true
        }
    }

    companion object {
        private const val ENABLE_GO_TO_HISTORY_VIEW = "EnableGoToHistoryView"

        @JvmStatic
        fun newInstance(enableGoToHistoryView: Boolean): PointFragment {
            // The flag is kept in the arguments bundle, so the fragment can read it later in
            // showPointLayout.
            return PointFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ENABLE_GO_TO_HISTORY_VIEW, enableGoToHistoryView)
                }
            }
        }

        /**
         * The hosting activity uses this tag to find an existing instance.
         */
        const val TAG = "PointFragment"
    }
}
