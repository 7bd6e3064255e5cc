package com.obvador.platform.view.barcodescanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.barcodescanner.model.BarcodeState

/**
 * BarcodeScannerScreen resolves this from Koin, so the scanner UI is replaced by registering
 * another implementation there.
 */
interface BarcodeScannerView : KoinAware {

    /**
     * The screen used to render the barcode Compose UI with behavior
     *
     * @param modifier The modifier used for the component
     * @param barcodeState The state used to render the UI
     * @param retry The action triggered to retry
     * @param closeScreen The action triggered to close the barcode
     */
    @Composable
    fun renderScannerScreen(
        modifier: Modifier,
        barcodeState: BarcodeState,
        retry: () -> Unit,
        closeScreen: () -> Unit
    )
}
