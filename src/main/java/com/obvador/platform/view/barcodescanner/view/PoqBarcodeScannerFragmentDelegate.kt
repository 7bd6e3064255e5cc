/*
 * Embeds an ML Kit code scanner behind a Compose screen for a fragment supplied by a factory, and
 * passes scan results to a view model. When the view is created it starts collecting view-model
 * events, asks Play services whether the scanner's modules are present, and returns a ComposeView
 * that renders the view model's scan state. If the modules are present the scan starts at once;
 * otherwise an install is requested, and a listener forwards download progress and restarts the
 * scan when installation completes. View-model events either open product details or go to a
 * custom handler, while scan or check failures, cancellations and the close action finish the
 * hosting activity.
 */
package com.obvador.platform.view.barcodescanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.barcode.domain.analytics.ScanType
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerNavigator
import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.barcodescanner.format.BarcodeOptionsProvider
import com.obvador.platform.view.barcodescanner.model.BarcodeUiEvent
import com.obvador.platform.view.barcodescanner.ui.BarcodeScannerScreen as BarcodeScannerContent
import com.obvador.platform.view.barcodescanner.ui.BarcodeUiEventHandler
import com.obvador.platform.view.barcodescanner.viewmodel.BarcodeScannerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Every lazy or injected member below calls getFragment() on first use, so none may be touched
 * before the fragment has a context; onCreateView is the first point where they are used.
 */
class PoqBarcodeScannerFragmentDelegate(
    private val getFragment: CoreFragmentFactory
) : BarcodeScannerScreen {
    /**
     * Resolved from the current navigation child fragment, then from the hosting activity,
     * and finally from the root Koin scope.
     */
    private val viewModel: BarcodeScannerViewModel by lazy {
        val context = getFragment().requireContext()
        try {
            // The !! turns a missing navigation child into a NullPointerException, which the catch
            // treats like any other failure and falls through to the activity's store.
            val fragment = context.getCurrentNavChildFragment()!!
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    BarcodeScannerViewModel::class,
                    fragment.getKoinScope(),
                    null,
                    contextParameters(context, null)
                ),
                fragment.defaultViewModelCreationExtras
            )[BarcodeScannerViewModel::class.java as Class<ViewModel>] as BarcodeScannerViewModel
        } catch (fragmentError: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(
                        BarcodeScannerViewModel::class,
                        activity.getKoinScope(),
                        null,
                        contextParameters(activity, null)
                    ),
                    activity.defaultViewModelCreationExtras
                )[BarcodeScannerViewModel::class.java as Class<ViewModel>] as BarcodeScannerViewModel
            } catch (activityError: Exception) {
                // This fallback bypasses every ViewModelStore, so the instance's lifetime follows
                // its Koin definition rather than a fragment or activity.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<BarcodeScannerViewModel>(
                    BarcodeScannerViewModel::class,
                    null,
                    contextParameters(context, null)
                )
            }
        }
    }

    /**
     * Instance to handle the UI events.
     */
    private val scannerUi: BarcodeUiEventHandler by inject()

    /**
     * Instance to abstracts the format of the barcode.
     */
    private val barcodeFormat: BarcodeOptionsProvider by inject()

    /**
     * Instance to access to the barcode scanner, built with the provided options when available.
     */
    private val codeScanner: GmsBarcodeScanner by lazy {
        val context = getFragment().requireContext()
        // A null result from the options provider means no format restriction, so the default
        // client is used.
        when (val option = barcodeFormat.invoke()) {
            null -> GmsBarcodeScanning.getClient(context)
            else -> GmsBarcodeScanning.getClient(
                context,
                option
            ) ?: GmsBarcodeScanning.getClient(context)
        }
    }

    /**
     * Client to control the shared modules.
     */
    private val moduleInstallClient: ModuleInstallClient by lazy {
        ModuleInstall.getClient(
            getFragment().requireContext()
        )
    }

    /**
     * Instance to access the [BarcodeScannerNavigator] of Koin.
     */
    private val extraModuleInstaller: BarcodeScannerNavigator by inject {
        // The parameters are evaluated only when the navigator is first used, which requires the
        // fragment to be attached to a FragmentActivity at that moment.
        parametersOf(getFragment().requireContext().requireFragmentActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collection is set up before the module check, whose callbacks arrive asynchronously and
        // may start a scan at any later point.
        observeBarcodeUiEvents()
        checkModules()
        return createComposeView()
    }

    private fun createComposeView(): View {
        return ComposeView(getFragment().requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not when the view is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new scanState value recomposes the screen; the retry action starts a fresh
                // scan through setScanner.
                val barCodeViewState by viewModel.scanState.collectAsState()
                BarcodeScannerContent(
                    barcodeState = barCodeViewState,
                    retry = { setScanner() },
                    closeScreen = { finishActivity() })
            }
        }
    }

    /**
     * Finishes the hosting activity.
     */
    private fun finishActivity() {
        // If the fragment no longer has a context, nothing happens and the activity stays open.
        getFragment().context?.let { context -> context.requireFragmentActivity()?.finishAfterTransition() }
    }

    /**
     * Starts the scan and forwards the scanned value to the view model.
     */
    private fun setScanner() {
        // Each call starts a new scan UI. A barcode with a null raw value is ignored and leaves
        // the screen as it is, while a failure or cancellation closes the activity.
        codeScanner.startScan().addOnSuccessListener { barcode ->
            barcode.rawValue?.let { barcode ->
                viewModel.scanBarcode(
                    barcode = barcode,
                    scanType = ScanType.SCAN
                )
            }
        }.addOnFailureListener { finishActivity() }
            .addOnCanceledListener { finishActivity() }
    }

    /**
     * Checks if the need modules are installed onto the device when the fragment is open.
     */
    private fun checkModules() {
        // Passing codeScanner forces its lazy creation here. A failed availability check closes
        // the activity instead of falling back to an install.
        moduleInstallClient.areModulesAvailable(codeScanner)
            .addOnSuccessListener { response ->
                when (response.areModulesAvailable()) {
                    true -> setScanner()
                    else -> installModules()
                }
            }.addOnFailureListener { finishActivity() }
    }

    /**
     * Handles the UI events.
     */
    private fun handleBarcodeUiEvent(event: BarcodeUiEvent) {
        // The when covers both event types, so adding a new BarcodeUiEvent subtype needs a branch
        // here.
        when (event) {
            is BarcodeUiEvent.ProductFound -> via(event)
            is BarcodeUiEvent.CustomEvent -> handleCustomEvent(event)
        }
    }

    /**
     * Opens the product details page.
     */
    private fun via(event: BarcodeUiEvent.ProductFound) {
        // The product id and listing id are passed positionally after the named context, so their
        // order must match the navigator's signature.
        extraModuleInstaller.openBarcodeScanner(
            context = getFragment().requireContext(),
            event.productDetailIds.id,
            event.productDetailIds.listingId
        )
    }

    /**
     * Redirects the event to the [BarcodeUiEventHandler] to handle it.
     */
    private fun handleCustomEvent(event: BarcodeUiEvent.CustomEvent) {
        scannerUi.handleEvent(getFragment().requireContext(), event)
    }

    /**
     * Starts installation of the required modules if not installed.
     */
    private fun installModules() {
        // The listener is attached to the request and receives status updates until it unregisters
        // itself on a terminal state.
        val moduleInstallRequest =
            ModuleInstallRequest.newBuilder().addApi(codeScanner).setListener(ModuleInstallListener())
                .build()

        // The returned task is not observed here; progress and completion arrive only through
        // ModuleInstallListener.
        moduleInstallClient.installModules(moduleInstallRequest)
    }

    /**
     * Observes the barcode UI events while the view is started.
     */
    private fun observeBarcodeUiEvents() {
        getFragment().lifecycleScope.launch {
            getFragment().viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) binds collection to the repeatOnLifecycle block, so it is
                // cancelled on stop and started again on each start.
                viewModel.scanEvents.onEach(::handleBarcodeUiEvent).launchIn(this)
            }
        }
    }

    /**
     * Callback class to observe changes on the installation of the modules.
     */
    inner class ModuleInstallListener : InstallStatusListener {
        /**
         * Each update may carry progress, and a terminal state ends the listener's work for this
         * request.
         */
        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
            val progressInfo = update.progressInfo
            if (progressInfo != null) {
                // The raw byte counts are forwarded unchanged, for example 5,000,000 of
                // 20,000,000, and any fraction or display is left to the view model.
                viewModel.updateDimensions(
                    bytesDownloaded = progressInfo.bytesDownloaded,
                    totalBytesToDownload = progressInfo.totalBytesToDownload
                )
            }

            // Canceled and failed installs only unregister the listener, so no scan starts and the
            // screen stays open in its current state.
            if (isTerminalInstallState(update.installState)) {
                if (update.installState == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED) {
                    // The scan restarts only on STATE_COMPLETED. It runs on the main thread 3000 ms
                    // later, unless the fragment is destroyed first.
                    getFragment().lifecycleScope.launch {
                        delay(3000L)
                        setScanner()
                    }
                }

                // Unregistering stops later updates from repeating progress or a second delayed
                // scan; this refers to the listener instance.
                moduleInstallClient.unregisterListener(this)
            }
        }

        /**
         * Only canceled, completed and failed count as terminal, so pending or downloading states
         * keep the listener registered.
         */
        fun isTerminalInstallState(installState: Int): Boolean =
            installState == ModuleInstallStatusUpdate.InstallState.STATE_CANCELED || installState == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED || installState == ModuleInstallStatusUpdate.InstallState.STATE_FAILED
    }
}
