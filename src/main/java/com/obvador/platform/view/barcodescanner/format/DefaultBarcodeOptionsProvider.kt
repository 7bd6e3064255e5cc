/*
 * Default provider that supplies no scanner options: invoke always returns null.
 */
package com.obvador.platform.view.barcodescanner.format

import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions

class DefaultBarcodeOptionsProvider : BarcodeOptionsProvider {

    override fun invoke(): GmsBarcodeScannerOptions? = null
}
