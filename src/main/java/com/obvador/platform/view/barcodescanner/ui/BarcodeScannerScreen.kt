package com.obvador.platform.view.barcodescanner.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.barcodescanner.model.BarcodeState
import org.koin.java.KoinJavaComponent

/**
 * The composable view with access to Koin to show the barcode scanner screen content.
 * This method call the interface [BarcodeScannerView].
 *
 * @param modifier The modifier for the content
 * @param barcodeState The state used to render the UI
 * @param retry The action triggered to retry
 * @param closeScreen The action triggered to close the barcode
 */
@SuppressLint("ComposeComposableModifier")
@Composable
fun BarcodeScannerScreen(
    modifier: Modifier = Modifier,
    barcodeState: BarcodeState,
    retry: () -> Unit,
    closeScreen: () -> Unit
) {
    // The view comes from the global Koin instance on every recomposition. It is not remembered,
    // and get throws if no BarcodeScannerView is bound.
    val koin = KoinJavaComponent.getKoin()
    val view: BarcodeScannerView = koin.get()
    // Arguments pass through unchanged, and this screen adds no behavior.
    view.renderScannerScreen(
        modifier = modifier,
        barcodeState = barcodeState,
        retry = retry,
        closeScreen = closeScreen
    )
}
