/*
 * Hosts the Recently Viewed detail screen in a navigation host, below a toolbar set up as the
 * action bar. The order in onCreate matters: the layout must be set before the toolbar and the nav
 * controller can be found.
 */
package com.obvador.platform.view.recentlyviewedv2.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.dismissModalTransition
import com.obvador.platform.core.ui.setupDefaultToolbar
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedLayouts
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedNavGraphs

/**
 * [RecentlyViewedDetailActivity] representation
 */
open class RecentlyViewedDetailActivity : CoreActivity() {

    /**
     * This is lazy because the nav host only exists once setContentView has run in onCreate.
     */
    protected val navController: NavController by lazy {
        findNavController(RecentlyViewedIds.navHostFragment)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(RecentlyViewedIds.toolbar))
        setupDefaultToolbar()
    }

    /**
     * @see CoreActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissModalTransition()
        setContentView(RecentlyViewedLayouts.activityRecentlyViewedDetail)
        setupToolbar()
        // Setting the graph shows its start destination in the nav host.
        navController.setGraph(RecentlyViewedNavGraphs.recentlyViewedDetailGraph)
    }

    companion object {

        /**
         * Creates the [Intent] that starts [RecentlyViewedDetailActivity]
         */
        fun createIntent(context: Context) = Intent(
            context,
            RecentlyViewedDetailActivity::class.java
        )
    }
}
