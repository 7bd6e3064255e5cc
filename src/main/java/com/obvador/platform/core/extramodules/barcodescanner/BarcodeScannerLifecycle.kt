package com.obvador.platform.core.extramodules.barcodescanner

import android.content.Context

/**
 * Contract to start and stop the barcode scanner.
 */
interface BarcodeScannerLifecycle {

    /**
     * Starts the barcode scanner.
     *
     * @param context the current context.
     */
    fun start(context: Context)

    /**
     * Stops the barcode scanner.
     *
     * @param context the current context.
     */
    fun stop(context: Context)
}
