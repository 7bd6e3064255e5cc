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
 * Entry point to the barcode manual section. It uses the shared barcode graph and opens it at
 * BarcodeDestinations.manual.
 */
open class BarcodeManualActivity : CoreActivity() {

    /**
     * Barcode Navigation Controller, provides [NavController] for navigation between fragments.
     */
    protected val navController: NavController by lazy {
        // Created on first use. onCreate first reads it only after setContentView, so the layout
        // is already in place by then.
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
        // Paired with pushScreenTransition in onDestroy, so each instance makes each call exactly
        // once.
        popScreenTransition()
        setContentView(BarcodeLayouts.activityBarcodeManual)
        // Load the navigation graph of this section
        navController.setGraph(BarcodeDestinations.manual)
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
        fun createIntent(context: Context): Intent = Intent(context, BarcodeManualActivity::class.java)
    }
}
