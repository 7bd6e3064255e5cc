package com.obvador.app.platform.view.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

/**
 * Shows an icon that allows to open the barcode scanner.
 *
 * @param modifier [Modifier]
 * @param goToBarcodeScanner action to scan a barcode
 * @param goToBarcodeManual action to write a barcode
 */
@Composable
fun BarcodeScannerIcon(
    modifier: Modifier = Modifier,
    goToBarcodeScanner: () -> Unit,
    goToBarcodeManual: () -> Unit
) {
    // The renderer is looked up from Koin on every recomposition, so whichever ScannerIconRenderer
    // is bound decides the look; Koin throws if none is bound.
    val scannerIconRenderer = KoinJavaComponent.getKoin().get<ScannerIconRenderer>()
    scannerIconRenderer.render(
        modifier = modifier,
        goToBarcodeScanner = goToBarcodeScanner,
        goToBarcodeManual = goToBarcodeManual
    )
}
