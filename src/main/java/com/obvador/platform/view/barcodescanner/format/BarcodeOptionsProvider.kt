package com.obvador.platform.view.barcodescanner.format

import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions as b

/**
 * The interface for the scanner format
 */
interface BarcodeOptionsProvider {

    /**
     * The function to provide a [b]
     */
    operator fun invoke(): b?
}
