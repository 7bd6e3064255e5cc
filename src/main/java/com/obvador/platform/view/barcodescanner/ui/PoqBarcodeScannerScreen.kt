/*
 * Renders a barcode-scanning screen in Compose as a Scaffold with a modal app bar, whose close
 * action calls closeScreen, and a body chosen from the current BarcodeState. Idle and loading show
 * a barcode icon, searching shows a not-found screen, error shows a message, module installing
 * shows download progress in megabytes, and any other state renders an empty body. Retry is passed
 * only to the error and searching screens. Each body composable is protected open, so a subclass
 * can replace one state's content and keep the dispatch. The Scaffold's padding is handed to every
 * body so content is laid out clear of the top bar.
 */
package com.obvador.platform.view.barcodescanner.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.bar.toolbar.ModalAppBar
import com.obvador.platform.core.ui.compose.screen.message.EmptyScreen
import com.obvador.platform.core.ui.compose.screen.message.ErrorScreen
import com.obvador.platform.core.ui.compose.screen.message.MessageScreen
import com.obvador.platform.core.ui.compose.screen.update.LinearUpdateScreen
import com.obvador.platform.view.barcodescanner.R
import com.obvador.platform.view.barcodescanner.model.BarcodeState

/**
 * The screen used to scan and find a product.
 */
open class PoqBarcodeScannerScreen : BarcodeScannerView {
    /**
     * Composable component that renders the [BarcodeScannerView].
     */
    @Suppress("LongMethod", "MagicNumber")
    @Composable
    override fun renderScannerScreen(
        modifier: Modifier,
        barcodeState: BarcodeState,
        retry: () -> Unit,
        closeScreen: () -> Unit
    ) {
        PoqTheme {
            // The content lambda receives the Scaffold's paddingValues, and every branch below
            // forwards them so each body can apply them with Modifier.padding.
            Scaffold(
                topBar = {
                    ModalAppBar(
                        title = stringResource(R.string.scan_product),
                        onCloseScreen = closeScreen
                    )
                }
            ) { paddingValues ->
                when (barcodeState) {
                    is BarcodeState.BarcodeIdle, BarcodeState.BarcodeLoading -> BarcodeLoadingScreen(paddingValues)
                    is BarcodeState.BarcodeError -> BarcodeErrorScreen(retry, paddingValues)
                    is BarcodeState.BarcodeModuleInstalling -> BarcodeModuleInstalling(
                        paddingValues,
                        state = barcodeState,
                    )
                    is BarcodeState.BarcodeSearching -> BarcodeProductNotFound(retry, paddingValues)
                    else -> {
                        // Nothing is rendered for other states
                    }
                }
            }
        }
    }

    /**
     * The error body pairs the retry label with the retry callback through `to`, forming the
     * action argument ErrorScreen takes.
     */
    @Composable
    protected open fun BarcodeErrorScreen(
        retry: () -> Unit,
        paddingValues: PaddingValues,
    ) {
        ErrorScreen(
            modifier = Modifier.padding(paddingValues),
            message = stringResource(id = R.string.our_robots_are_having_issues),
            action = stringResource(id = R.string.common_retry) to retry,
        )
    }

    /**
     * The loading body passes MessageScreen only an icon, with no title or text, as the content of
     * LinearUpdateScreen.
     */
    @Composable
    protected open fun BarcodeLoadingScreen(
        paddingValues: PaddingValues,
    ) {
        LinearUpdateScreen {
            MessageScreen(
                modifier = Modifier.padding(paddingValues),
                painter = painterResource(id = R.drawable.ic_barcode),
            )
        }
    }

    /**
     * Used for BarcodeSearching, showing the empty-result title and subtitle with a retry action
     * built the same way as the error body.
     */
    @Composable
    protected open fun BarcodeProductNotFound(
        retry: () -> Unit,
        paddingValues: PaddingValues,
    ) {
        EmptyScreen(
            modifier = Modifier.padding(paddingValues),
            painter = painterResource(id = R.drawable.ic_barcode),
            title = stringResource(id = R.string.barcode_scanner_empty_title),
            description = stringResource(id = R.string.barcode_scanner_empty_subtitle),
            action = stringResource(id = R.string.common_retry) to retry,
        )
    }

    @Composable
    protected open fun BarcodeModuleInstalling(
        paddingValues: PaddingValues,
        state: BarcodeState.BarcodeModuleInstalling
    ) {
        // The progress string is formatted with two Float arguments, downloaded then total, both
        // converted from bytes by toMegabytes.
        MessageScreen(
            modifier = Modifier.padding(paddingValues),
            painter = painterResource(id = R.drawable.ic_barcode),
            title = stringResource(id = R.string.barcode_scanner_loading_lazy_module),
            description = stringResource(
                id = R.string.barcode_scanner_loading_lazy_module_progress,
                state.bytesDownloaded.toMegabytes(),
                state.totalBytesToDownload.toMegabytes()
            ),
        )
    }

    /**
     * Divides in Float rather than Long so fractions survive, for example 1_572_864 bytes gives
     * 1.5 and 5_242_880 gives 5.0, while integer division would truncate 1.5 to 1. Zero bytes
     * yields 0.0.
     */
    private fun Long.toMegabytes(): Float {
        return (this / (1024f * 1024f))
    }
}
