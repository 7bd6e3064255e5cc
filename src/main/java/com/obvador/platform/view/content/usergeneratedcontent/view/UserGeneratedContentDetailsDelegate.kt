/*
 * Builds and runs a Compose details screen for user-generated content on behalf of the fragment
 * returned by the factory. onCreateView maps the navigation arguments and seeds the list view
 * model when it has no entry for the id. It then starts two collectors tied to the view lifecycle
 * and returns a ComposeView. The view model is the shared state: the composable reads its state
 * map by the argument id and writes the pager's current page back, while its event flow drives
 * snack bars and custom event handling. Navigation uses the Navigation component first and falls
 * back to fragment manager calls when that throws.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.getEventFlow
import android.os.Bundle
import android.view.KeyEvent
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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.usergeneratedcontent.domain.analytics.UgcAnalytics
import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.navigation.navigateIfCurrent
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentAnimations
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentIds
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentStrings
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentDetailsMapper
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentAction
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs
import com.obvador.platform.view.content.usergeneratedcontent.ui.UserGeneratedContentDetails
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.UserGeneratedContentListViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/** Fragment delegate for the user-generated content details screen */
internal open class UserGeneratedContentDetailsDelegate(
    private val getFragment: CoreFragmentFactory,
) : UserGeneratedContentReportView {
    /**
     * User-generated content view model.
     *
     * Taken from the activity's view model store when possible, otherwise from the root Koin scope.
     */
    protected val viewModel: UserGeneratedContentListViewModel by lazy {
        // Resolved lazily on first access, which happens in onCreateView; requireContext throws if
        // the fragment is not attached yet.
        val context = getFragment().requireContext()

        // Getting the view model from the activity's store gives every delegate under the same
        // activity one instance, so its id-keyed state is shared between screens.
        try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = UserGeneratedContentListViewModel::class
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val parameters = contextParameters(activity, null)
            // The Koin factory builds the view model from the activity's Koin scope, with context
            // parameters bound to the activity.
            val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)

            // The class cast satisfies the ViewModel bound of get, and the returned instance is
            // cast back to the concrete type.
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as UserGeneratedContentListViewModel
        } catch (e: Exception) {
            // Any exception on the activity path, such as a context that is not a
            // FragmentActivity, falls back to the root Koin scope with the plain context; this
            // code does not put that instance into any view model store.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
                UserGeneratedContentListViewModel::class,
                null,
                contextParameters(context, null),
            )
        }
    }

    /** User-generated content details arguments */
    private val detailsArgs: UserGeneratedContentDetailsArgs by lazy {
        // The navArgs delegate reads the fragment's arguments bundle; the surrounding lazy means
        // it is read only once per delegate.
        val args: UserGeneratedContentDetailsFragmentArgs by getFragment().navArgs()

        args.args
    }

    /** User-generated content details mapper */
    private val mapper: UserGeneratedContentDetailsMapper by inject()

    /** Snack bar display */
    private val systemService: SnackBarDisplay by inject()

    /** Custom event handler */
    private val carouselProvider: UserGeneratedContentEventHandler by inject()

    /** User Generated Content analytics */
    private val analytics: UgcAnalytics by inject()

    /**
     * Navigates to previous screen
     */
    private fun closeScreen() {
        // findNavController throws when the fragment has no NavController, and the fallback then
        // pops the parent fragment manager's back stack.
        try {
            getFragment()
                .findNavController()
                .navigateUp()
        } catch (e: Exception) {
            getFragment()
                .parentFragmentManager
                .popBackStack()
        }
    }

    /**
     * Handles incoming events from the ViewModel
     *
     * @param event [UserGeneratedContentAction] incoming event
     */
    private fun handleEvent(event: UserGeneratedContentAction) {
        // Back shows a short snack bar with the report-sent string instead of navigating, and does
        // nothing when the fragment has no view; custom events are passed to the injected handler
        // with the fragment's context.
        when (event) {
            UserGeneratedContentAction.Back -> getFragment().view?.let { view ->
                val message = view.resources.getString(UserGeneratedContentStrings.reportSent)

                // The snack bar is anchored to the fragment's root view.
                systemService.showShortSnackBar(view, message)
            }

            is UserGeneratedContentAction.CustomEvent -> carouselProvider.handleEvent(getFragment().requireContext(), event)
        }
    }

    /**
     * Navigates to the report content screen
     *
     * @param reportId report post id
     */
    private fun navigateToReportContent(reportId: String) {
        // The details destination id is passed together with the report action built from
        // reportId.
        try {
            getFragment()
                .findNavController()
                .navigateIfCurrent(
                    UserGeneratedContentIds.userGeneratedContentDetailsFragment,
                    ReportContentNavDirections.actionToReport(reportId),
                )
        } catch (e: Exception) {
            // Without a NavController, the report fragment is built by hand and given the id
            // through setReportId.
            val fragment = ReportUserGeneratedContentFragment().apply {
                setReportId(reportId)
            }
            val fragmentManager = getFragment()
                .requireActivity()
                .supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.setCustomAnimations(
                UserGeneratedContentAnimations.enter,
                UserGeneratedContentAnimations.exit,
            )
            // replace swaps the activity's container, and the back stack entry under the same tag
            // lets back navigation return to the details screen.
            transaction.replace(UserGeneratedContentIds.fragmentContainer, fragment, "reportUserGeneratedContentFragment")
            transaction.addToBackStack("reportUserGeneratedContentFragment")
            transaction.commit()
        }
    }

    /** Observes events */
    private fun observeEvents() {
        // The outer launch ends when the view is destroyed. repeatOnLifecycle cancels the inner
        // collector below STARTED and restarts it on the next start, so events are not handled
        // while the screen is in the background.
        getFragment().viewLifecycleOwner.lifecycleScope.launch {
            getFragment()
                .viewLifecycleOwner.also { lifecycleOwner ->
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // launchIn(this) binds the collection to the repeatOnLifecycle block's
                        // scope, so it is cancelled together with that block.
                        viewModel
                            .events
                            .onEach { event ->
                                handleEvent(event)
                            }.launchIn(this)
                    }
                }
        }
    }

    /** Observes key volume up events to like the content */
    private fun observeKeyVolumeUp() {
        // Uses the same view-lifecycle and STARTED pattern as observeEvents.
        getFragment().viewLifecycleOwner.lifecycleScope.launch {
            getFragment()
                .viewLifecycleOwner.also { lifecycleOwner ->
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Only KEYCODE_VOLUME_UP has an effect: it marks the item for
                        // detailsArgs.id as refreshing. Every other key code is ignored.
                        getEventFlow()
                            .onEach { keyEvent ->
                                if (keyEvent == KeyEvent.KEYCODE_VOLUME_UP) {
                                    viewModel.setRefreshing(
                                        id = detailsArgs.id,
                                        isRefreshing = true,
                                    )
                                }
                            }.launchIn(this)
                    }
                }
        }
    }

    /**
     * Navigates to the carousel bottom sheet
     *
     * @param carousel the carousel list
     */
    private fun openProductCarousel(carousel: List<String>) {
        // The sheet receives the carousel list and is shown on the activity's fragment manager
        // instead of the fragment's own manager.
        UserGeneratedContentProductCarouselBottomSheetFragment
            .newInstance(carousel)
            .show(
                getFragment()
                    .requireActivity()
                    .supportFragmentManager,
                "UserGeneratedContentProductCarouselBottomSheetFragment",
            )
    }

    /** Creates the content view */
    @OptIn(ExperimentalPagerApi::class)
    private fun createContentView(): View {
        return ComposeView(getFragment().requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The pager state survives recomposition and starts at initialPage from the
                // arguments, for example 3 to open on the fourth item.
                val pagerState = rememberPagerState(initialPage = detailsArgs.initialPage)

                // pageCount stays 0 until the pager has pages, so no index is written before then.
                // The call runs during composition and repeats on each recomposition that reads
                // currentPage.
                if (pagerState.pageCount != 0) {
                    viewModel.setListIndex(
                        id = detailsArgs.id,
                        index = pagerState.currentPage,
                    )
                }

                // collectAsState recomposes on each emission of the state map.
                val screens = viewModel.state.collectAsState().value

                // Nothing is drawn until the map has an entry for this id, for example before
                // loadItems fills it.
                screens[detailsArgs.id]?.let { screen ->
                    PoqTheme {
                        // Swipes send the swiped item's id to analytics. Close, report and shop
                        // actions are routed to this delegate's navigation methods.
                        UserGeneratedContentDetails(
                            state = screen,
                            pagerState = pagerState,
                            swipedItem = {
                                analytics.trackCarouselScroll(it.id)
                            },
                            closeScreen = ::closeScreen,
                            reportContent = ::navigateToReportContent,
                            shopAction = ::openProductCarousel,
                        )
                    }
                }
            }
        }
    }

    /**
     * The order matters: the view model is seeded first, then the collectors start, then the view
     * is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The mapper may return null, and in that case nothing is loaded.
        val details = mapper.map(detailsArgs)

        // Loading only when the id is absent keeps existing state, such as the stored list index,
        // for an id that is already present in the shared view model.
        if (!viewModel.hasItem(detailsArgs.id) && details != null) {
            viewModel.loadItems(detailsArgs.id, details)
        }

        // Both collectors use the view lifecycle, so they start with this view and stop when it is
        // destroyed.
        observeKeyVolumeUp()
        observeEvents()

        return createContentView()
    }
}
