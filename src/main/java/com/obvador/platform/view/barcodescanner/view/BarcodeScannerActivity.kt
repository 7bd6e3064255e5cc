package com.obvador.platform.view.barcodescanner.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController

import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.popScreenTransition
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.view.barcodescanner.BarcodeDestinations
import com.obvador.platform.view.barcodescanner.BarcodeIds
import com.obvador.platform.view.barcodescanner.BarcodeLayouts

/**
 * Entry point to access the Barcode Scan section, configures the nav controller.
 */
open class BarcodeScannerActivity : CoreActivity() {

    /**
     * Barcode Navigation Controller, provides [NavController] for navigation between fragments.
     */
    protected val navController: NavController by lazy {
        // Created on first use, after setContentView in onCreate. The graph is the same as in
        // BarcodeManualActivity; only the destination passed in onCreate differs.
        androidx.navigation.Navigation.findNavController(this, BarcodeIds.barcodeNavGraph)
    }

    override fun onNavigateBack() {
        // Fall back to the default back handling only when the nav controller did not handle it
        if (!navController.navigateUp()) {
            super.onNavigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with pushScreenTransition in onDestroy. This call runs after super.onCreate, and
        // that one runs before super.onDestroy.
        popScreenTransition()
        setContentView(BarcodeLayouts.activityBarcodeScanner)
        // Load the navigation graph of this section
        navController.setGraph(BarcodeDestinations.scan)
    }

    override fun onDestroy() {
        pushScreenTransition()
        super.onDestroy()
    }

    companion object {
        /**
         * Create an Intent to start this Activity.
         *
         * @param context The context used for creating the Intent.
         *
         * @return The Intent for starting this Activity.
         */
        fun createIntent(context: Context): Intent = Intent(context, BarcodeScannerActivity::class.java)
    }
}
