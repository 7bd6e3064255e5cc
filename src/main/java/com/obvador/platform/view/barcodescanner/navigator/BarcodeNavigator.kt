/*
 * Starts barcode activities from the caller's context, each intent built by that activity's own
 * createIntent.
 */
package com.obvador.platform.view.barcodescanner.navigator

import android.content.Context
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerLifecycle
import com.obvador.platform.view.barcodescanner.view.BarcodeManualActivity
import com.obvador.platform.view.barcodescanner.view.BarcodeScannerActivity

/**
 * The module navigator
 */
class BarcodeNavigator() : BarcodeScannerLifecycle {

    override fun start(context: Context) {
        context.startActivity(BarcodeScannerActivity.createIntent(context))
    }

    /**
     * stop closes nothing by itself; it only starts BarcodeManualActivity as a new screen.
     */
    override fun stop(context: Context) {
        context.startActivity(BarcodeManualActivity.createIntent(context))
    }
}
