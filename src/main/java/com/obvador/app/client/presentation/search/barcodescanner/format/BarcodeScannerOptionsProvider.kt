package com.obvador.app.client.presentation.search.barcodescanner.format

import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.obvador.platform.view.barcodescanner.format.BarcodeOptionsProvider

/**
 * The app's scanner reads the barcodes printed on products: EAN and UPC codes.
 */
class BarcodeScannerOptionsProvider : BarcodeOptionsProvider {

    override fun invoke(): GmsBarcodeScannerOptions? =
        GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E)
            .build()
}
