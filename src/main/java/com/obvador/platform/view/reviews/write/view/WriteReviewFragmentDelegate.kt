/*
 * Supplies a fragment's review-writing view as a Compose screen that is bound to a
 * WriteReviewViewModel. The navigation arguments are mapped to ReviewIds, and these are captured
 * in the screen's submit callback. That callback passes them to the view model's addReview only
 * when field validation passes. At the same time, the view model's event flow is collected for as
 * long as the view lifecycle is started, and each event becomes a snackbar, a navigate-up, or a
 * call to the custom handler. onCreateView wires the event observation first and then builds the
 * content.
 */
package com.obvador.platform.view.reviews.write.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.reviews.reviewdetail.mapper.ReviewDetailArgsMapper
import com.obvador.platform.view.reviews.reviewdetail.ui.ReviewDetailArgs
import com.obvador.platform.view.reviews.write.model.UiWriteReviewEvent
import com.obvador.platform.view.reviews.write.model.WriteReviewEvent
import com.obvador.platform.view.reviews.write.ui.WriteReviewScreen
import com.obvador.platform.view.reviews.write.viewmodel.WriteReviewViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Write review fragment delegate to inject the base function and the ui as Fragment delegation
 *
 * @param getFragment provides the instance of the fragment to delegate
 */
class WriteReviewFragmentDelegate(private val getFragment: CoreFragmentFactory) : ReviewWriteView {

    // Resolved from the current nav child fragment, then the activity, then the root Koin scope.
    private val viewModel: WriteReviewViewModel by lazy {
        // requireContext sits outside the try blocks, so an unattached fragment throws here
        // instead of reaching a fallback.
        val context = getFragment().requireContext()
        try {
            // The !! throws when there is no current nav child fragment, and the catch below turns
            // that into the activity-level fallback.
            val nc = context.getCurrentNavChildFragment()!!
            // ViewModelProvider returns the instance already held in this store if one exists, so
            // the view model is shared with anything else using that nav child's store.
            ViewModelProvider(
                nc.viewModelStore,
                KoinViewModelFactory(
                    kClass = WriteReviewViewModel::class,
                    scope = nc.getKoinScope(),
                    qualifier = null,
                    parameters = context.contextParameters(null)
                ),
                nc.defaultViewModelCreationExtras
            )[WriteReviewViewModel::class.java as Class<ViewModel>] as WriteReviewViewModel
        } catch (ex: Exception) {
            // Any exception from the nav-child path ends up here, where the activity's
            // ViewModelStore and Koin scope are used instead.
            try {
                val fc = context.requireFragmentActivity()
                ViewModelProvider(
                    fc.viewModelStore,
                    KoinViewModelFactory(
                        kClass = WriteReviewViewModel::class,
                        scope = fc.getKoinScope(),
                        qualifier = null,
                        parameters = fc.contextParameters(null)
                    ),
                    fc.defaultViewModelCreationExtras
                )[WriteReviewViewModel::class.java as Class<ViewModel>] as WriteReviewViewModel
            } catch (e: Exception) {
                // This last resort resolves the view model straight from the global Koin
                // container, with the same context parameters and without any ViewModelStore.
                KoinJavaComponent.getKoin().get(
                    clazz = WriteReviewViewModel::class,
                    parameters = context.contextParameters(null),
                )
            }
        }
    }

    /**
     * Reads the fragment's navigation arguments lazily, so they are first read in onCreateView.
     */
    private val reviewDetailViewModel by getFragment().navArgs<ReviewDetailArgs>()

    private val reviewDetailMapper: ReviewDetailArgsMapper by inject()

    private val presentationSystem: SnackBarDisplay by inject()

    /**
     * The qualifier name comes from PlatformKoinModule, and this mapper turns a PoqError into the
     * message text shown in the snackbar.
     */
    private val stringMapper: Mapper<String, PoqError> by inject(named(PlatformKoinModule.getMapperClassName()))

    private val navigator: CustomUiWriteReviewEventHandler by inject()

    /**
     * The when over UiWriteReviewEvent routes each event kind to its own UI action.
     */
    private fun handleEvent(event: UiWriteReviewEvent) {
        when (event) {
            is WriteReviewEvent.ErrorEvent -> {
                // If the fragment has no view at that moment, the error is dropped without any
                // message being shown.
                getFragment().view?.let {
                    presentationSystem.showIndefinite(
                        view = it,
                        message = stringMapper.map(event.poqError),
                    )
                }
            }
            // Empty closes the screen by popping the back stack.
            WriteReviewEvent.Empty -> {
                getFragment().findNavController().navigateUp()
            }
            is WriteReviewEvent.CustomEvent -> {
                // Custom events go to the injected handler along with the fragment's context.
                navigator.handleEvent(getFragment().requireContext(), event)
            }
        }
    }

    private fun observeEvents() {
        getFragment().viewLifecycleOwner.lifecycleScope.launch {
            // Collection is restarted each time the view lifecycle reaches STARTED and is
            // cancelled when it drops below, so events are only handled while the view is visible.
            getFragment().viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) makes the collection a child of the repeatOnLifecycle scope, so
                // it is cancelled together with that scope.
                viewModel.events.onEach { handleEvent(it) }
                    .launchIn(this)
            }
        }
    }

    private fun createContentView(ids: ReviewIds): View = ComposeView(getFragment().requireContext()).apply {
        // The composition is released when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Recomposes whenever the view model's state flow emits, because collectAsState reads
            // its current value.
            WriteReviewScreen(
                state = viewModel.state.collectAsState().value,
                closeScreen = { getFragment().findNavController().navigateUp() },
                submitReview = { fields, review ->
                    if (viewModel.validate(fields)) {
                        // Reached only after validate(fields) returns true, so invalid input never
                        // calls addReview.
                        viewModel.addReview(
                            reviewIds = ids,
                            reviewDetail = review,
                        )
                    }
                },
            )
        }
    }

    /**
     * Starts observing the view model events and creates the compose content view
     *
     * @param inflater layout inflater
     * @param container view parent
     * @param savedInstanceState SavedInstanceState
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Event observation is bound to the view lifecycle, so it is set up again every time a
        // view is created.
        observeEvents()
        // The arguments are mapped to ReviewIds once per view creation, and those ids are reused
        // for every submit.
        return createContentView(reviewDetailMapper.map(reviewDetailViewModel.args))
    }
}
