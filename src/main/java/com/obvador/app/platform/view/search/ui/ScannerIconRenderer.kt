package com.obvador.app.platform.view.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Interface definition for a renderer that shows an icon that allows to open the barcode scanner.
 */
interface ScannerIconRenderer : KoinAware {

    /**
     * Renderer.
     *
     * @param modifier [Modifier]
     * @param goToBarcodeScanner action to scan a barcode
     * @param goToBarcodeManual action to write a barcode
     */
    @Composable
    fun render(
        modifier: Modifier,
        goToBarcodeScanner: () -> Unit,
        goToBarcodeManual: () -> Unit
    )
}
