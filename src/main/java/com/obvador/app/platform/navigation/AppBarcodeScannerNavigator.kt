/*
 * Opens the scanned product's detail screen non-modally, tagged with source "scan", and then
 * closes the activity the scanner's context belongs to.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerNavigator
import com.obvador.platform.core.ui.requireFragmentActivity

class AppBarcodeScannerNavigator(private val navigator: AppNavigator) :
    BarcodeScannerNavigator {

    override fun openBarcodeScanner(context: Context, productId: String, listingId: String) {
        navigator.goToNewProductDetail(
            context = context,
            productId = productId,
            listingId = listingId,
            isModal = false,
            source = "scan"
        )
        // Runs only after the detail navigation call returns, and ends the current activity once
        // any exit transition has finished.
        context.requireFragmentActivity().finishAfterTransition()
    }
}
