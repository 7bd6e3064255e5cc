/*
 * Shows a Compose screen inside a fragment where the user types a barcode. The barcode is
 * validated and submitted to a barcode scanner view model, and the view model's scan events are
 * turned into navigation or custom handling. onCreateView starts collecting those events, asks the
 * activity window to show the soft keyboard, and then returns the Compose view. The view model is
 * resolved lazily on first use, from the first store that can be reached. The collector and the
 * Compose content share that same instance.
 */
package com.obvador.platform.view.barcodescanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.barcode.domain.analytics.ScanType
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerNavigator
import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.barcodescanner.model.BarcodeUiEvent
import com.obvador.platform.view.barcodescanner.ui.BarcodeManualScreen as BarcodeManualContent
import com.obvador.platform.view.barcodescanner.ui.BarcodeUiEventHandler
import com.obvador.platform.view.barcodescanner.viewmodel.BarcodeScannerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Barcode manual screen delegate, to be used in [androidx.fragment.app.Fragment] that
 * delegates [BarcodeManualScreen] interface
 *
 * @property getFragment factory to get the current fragment
 *
 * @constructor Initializes the [PoqBarcodeManualFragmentDelegate]
 */
public open class PoqBarcodeManualFragmentDelegate(private val getFragment: CoreFragmentFactory) : BarcodeManualScreen {

    // Scoped to the current navigation child fragment, falling back to the activity and then to the root Koin scope
    private val viewModel: BarcodeScannerViewModel by lazy {
        // requireContext sits outside both try blocks, so if the fragment is not attached, the
        // failure reaches the caller instead of triggering a fallback.
        val context = getFragment().requireContext()
        try {
            // When there is no current nav child fragment, the !! throws. The catch then moves on
            // to the activity's store.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = BarcodeScannerViewModel::class
            // ViewModelProvider.get returns the instance already held in that store when one
            // exists. So every access through the same owner shares one view model.
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, contextParameters(context, null)),
                fragment.defaultViewModelCreationExtras
            ).get(viewModelClass.java as Class<ViewModel>) as BarcodeScannerViewModel
        } catch (e: Exception) {
            // Reached when the nav child lookup or creation fails. The view model is then kept for
            // as long as the activity's store keeps it.
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = BarcodeScannerViewModel::class
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, contextParameters(activity, null)),
                    activity.defaultViewModelCreationExtras
                ).get(viewModelClass.java as Class<ViewModel>) as BarcodeScannerViewModel
            } catch (e: Exception) {
                // The last resort takes the view model straight from Koin's root scope, so this
                // instance is not held in any ViewModelStore.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
                    BarcodeScannerViewModel::class,
                    null,
                    contextParameters(context, null)
                )
            }
        }
    }

    private val scannerUi: BarcodeUiEventHandler by inject()
    /**
     * The parameter is built on first use of barcodeScanner, so the fragment must be attached to a
     * fragment activity at that moment.
     */
    private val barcodeScanner: BarcodeScannerNavigator by inject {
        parametersOf(getFragment().requireContext().requireFragmentActivity())
    }

    /**
     * Only ProductFound and CustomEvent lead to action. Every other event type is dropped.
     */
    private fun handleBarcodeUiEvent(event: BarcodeUiEvent) {
        when (event) {
            is BarcodeUiEvent.ProductFound -> barcodeScanner.openBarcodeScanner(
                getFragment().requireContext(),
                event.productDetailIds.id,
                event.productDetailIds.listingId
            )
            is BarcodeUiEvent.CustomEvent -> scannerUi.handleEvent(
                getFragment().requireContext(),
                event
            )
            else -> {
                // executes nothing
            }
        }
    }

    private fun observeBarcodeUiEvents() {
        // Each call launches a new coroutine in the fragment's lifecycleScope.
        getFragment().lifecycleScope.launch {
            // The block runs each time the view lifecycle reaches STARTED and is cancelled when it
            // drops below STARTED, so events are handled only while the screen is visible.
            getFragment().viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) ties the collector to the repeatOnLifecycle block, so it is
                // cancelled together with that block.
                viewModel.scanEvents
                    .onEach { event ->
                        handleBarcodeUiEvent(event = event)
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * Create view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Event collection is set up before the view is returned, so a found product can navigate
        // as soon as the screen starts.
        observeBarcodeUiEvents()
        configureWindow()
        return createComposeView()
    }

    private fun createComposeView(): View {
        val context = getFragment().requireContext()

        val composeView = ComposeView(context)

        // The composition is released when the view tree's lifecycle owner is destroyed, not when
        // the ComposeView is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            // collectAsState recomposes the screen whenever scanState emits a new value.
            BarcodeManualContent(
                barcodeState = viewModel.scanState.collectAsState().value,
                searchOnClick = {
                    if (viewModel.validateBarcode(barcode = it)) {
                        // This runs only when validateBarcode accepts the input. A rejected
                        // barcode is not sent from here.
                        viewModel.scanBarcode(
                            barcode = it,
                            scanType = ScanType.MANUAL
                        )
                    }
                },
                closeScreen = { getFragment().requireContext().requireFragmentActivity().finishAfterTransition() }
            )
        }

        return composeView
    }

    /**
     * Shows the soft input when the screen opens
     */
    private fun configureWindow() {
        val context = getFragment().requireContext()
        // SOFT_INPUT_STATE_VISIBLE is set on the whole activity window, and nothing in this class
        // resets it.
        context.requireFragmentActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
