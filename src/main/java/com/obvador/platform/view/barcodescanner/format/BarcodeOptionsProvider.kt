package com.obvador.platform.view.barcodescanner.format

import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions

/**
 * The interface for the scanner format
 */
interface BarcodeOptionsProvider {

    /**
     * The function to provide a [GmsBarcodeScannerOptions]
     */
    operator fun invoke(): GmsBarcodeScannerOptions?
}
