/*
 * Hosts the video navigation graph, with the intent extras as the graph's start arguments. Back
 * presses pop the graph's stack first and fall back to the default handling only when nothing is
 * left to pop.
 */
package com.obvador.platform.view.video.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.DetailNavigation
import com.obvador.platform.view.product.detail.ProductDetailIds

open class VideoActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DetailLayouts.VIDEO_ACTIVITY)
        navController.setGraph(DetailNavigation.NAVIGATION_VIDEO, intent.extras)
    }

    /**
     * Lazy, because the nav host view exists only after setContentView in onCreate.
     */
    protected val navController: NavController by lazy {
        Navigation.findNavController(this, ProductDetailIds.NAV_HOST_ACTIVITY_VIDEO)
    }

    override fun onNavigateBack() {
        if (!navController.popBackStack()) {
            super.onNavigateBack()
        }
    }

    companion object {
    }
}
