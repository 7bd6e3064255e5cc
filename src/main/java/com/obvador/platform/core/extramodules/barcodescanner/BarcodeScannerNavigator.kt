package com.obvador.platform.core.extramodules.barcodescanner

import android.content.Context

/**
 * Contract to manage the navigation from core to the barcode scanner.
 *
 */
interface BarcodeScannerNavigator {


    /**
     * Opens the barcode scanner with [title] and [returnKey].
     *
     * @param context context.
     * @param title the scanner title.
     * @param returnKey the key for the returned result.
     */
    fun openBarcodeScanner(context: Context, title: String, returnKey: String)
}
