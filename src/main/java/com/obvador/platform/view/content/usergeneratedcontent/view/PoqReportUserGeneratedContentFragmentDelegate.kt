/*
 * Shows a Compose report screen for user-generated content inside the fragment given by the
 * factory, and connects it to a form view model. onCreateView first starts collecting the view
 * model's actions on the fragment's view lifecycle, then returns a ComposeView that draws the
 * screen from the view model's state and the navigation argument id. Each action either closes the
 * screen, shows a snackbar with a mapped error message, or is passed to a report handler with the
 * fragment's context. The view model, arguments and injected helpers are resolved lazily on first
 * use, so the fragment must be attached before they are read.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModel
import com.obvador.app.platform.di.PlatformKoinModule.getMapperClassName
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentEvent
import com.obvador.platform.view.content.usergeneratedcontent.ui.ReportUserGeneratedContentScreen
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.UserGeneratedContentFormViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 *
 * [UserGeneratedContentView] implementation showing the report screen for user-generated content
 * inside the fragment returned by [getFragment]
 *
 * @param getFragment provides the fragment hosting this delegate
 */
public open class PoqReportUserGeneratedContentFragmentDelegate(
    private val getFragment: CoreFragmentFactory
) : UserGeneratedContentView {

    // Resolved from the fragment found for the context, then from its activity, then from the root Koin scope
    protected val viewModel: UserGeneratedContentFormViewModel by lazy {
        val context = getFragment().requireContext()
        try {
            // When there is no current nav child fragment, the !! throws, and the catch falls back
            // to the activity's store and Koin scope.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = UserGeneratedContentFormViewModel::class
            val viewModelStore = fragment.viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            // ViewModelProvider returns the instance already held in this store when there is one,
            // so every read of the view model for this fragment sees the same object.
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStore, factory, extras).get(viewModelClass.java as Class<ViewModel>) as UserGeneratedContentFormViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = UserGeneratedContentFormViewModel::class
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStore, factory, extras).get(viewModelClass.java as Class<ViewModel>) as UserGeneratedContentFormViewModel
            } catch (e: Exception) {
                // This last fallback asks the global Koin container directly, so the instance is
                // not kept in any ViewModelStore here.
                val koin = KoinJavaComponent.getKoin()
                val parameters = contextParameters(context, null)
                koin.get<UserGeneratedContentFormViewModel>(null, parameters)
            }
        }
    }

    /**
     * Reads the hosting fragment's navigation arguments, and only when the Compose content first
     * asks for args.id.
     */
    private val args: ReportUserGeneratedContentFragmentArgs by lazy {
        val fragment = getFragment()
        fragment.navArgs<ReportUserGeneratedContentFragmentArgs>().value
    }

    private val systemHelper: SnackBarDisplay by inject()

    /**
     * The mapper is chosen by the qualifier name from getMapperClassName and turns an event's
     * PoqError into the snackbar text.
     */
    private val mapper: Mapper<String, PoqError> by inject(named(getMapperClassName()))

    private val reportHelper: UserGeneratedContentReportHandler by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observation starts before the content is built, so actions emitted once the screen is
        // showing are collected.
        observeEvents()
        return setContent()
    }

    private fun closeScreen() {
        // This uses the NavController when the fragment is inside a navigation host; otherwise
        // findNavController throws, and the fragment manager's back stack is popped instead.
        try {
            getFragment().findNavController().popBackStack()
        } catch (e: Exception) {
            getFragment().parentFragmentManager.popBackStack()
        }
    }

    private fun handleEvent(event: UserGeneratedContentEvent) {
        when (event) {
            UserGeneratedContentEvent.Dismissed -> closeScreen()
            is UserGeneratedContentEvent.Error -> {
                // When the fragment's view is already gone, the error is dropped and no snackbar
                // is shown.
                getFragment().view?.let { view ->
                    systemHelper.showShortSnackBar(view, mapper.map(event.poqError))
                }
            }
            is UserGeneratedContentEvent.CustomEvent -> {
                reportHelper.handleEvent(getFragment().requireContext(), event)
            }
        }
    }

    private fun observeEvents() {
        getFragment().viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. It is cancelled
            // on stop and started again on start, and launchIn(this) ties each run to that block's
            // scope.
            getFragment().viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions
                    .onEach(::handleEvent)
                    .launchIn(this)
            }
        }
    }

    private fun setContent(): View {
        return ComposeView(getFragment().requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, following
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PoqTheme {
                    // A report is submitted only when validateFields returns true for the given
                    // fields; when it returns false, the callback does nothing further here.
                    ReportUserGeneratedContentScreen(
                        id = args.id,
                        state = viewModel.uiState.collectAsState().value,
                        closeScreen = ::closeScreen,
                        submitReport = { validationFields, request ->
                            if (viewModel.validateFields(validationFields)) {
                                viewModel.submit(request)
                            }
                        }
                    )
                }
            }
        }
    }
}
