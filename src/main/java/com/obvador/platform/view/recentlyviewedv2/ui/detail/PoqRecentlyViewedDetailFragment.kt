/*
 * Inflates the Recently Viewed detail layout and asks its RecentlyViewedDetailView to load data
 * before returning the root view. All fetching and rendering is left to that view.
 */
package com.obvador.platform.view.recentlyviewedv2.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedLayouts

/**
 * [RecentlyViewedDetailFragment] that shows content for Recently Viewed
 */
open class PoqRecentlyViewedDetailFragment : RecentlyViewedDetailFragment() {

    /**
     * @see RecentlyViewedDetailFragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val resolvedId = RecentlyViewedLayouts.fragmentRecentlyViewedDetail
        val view = inflater.inflate(resolvedId, container, false)

        val recentlyViewedDetailView: RecentlyViewedDetailView? =
            view.findViewById(RecentlyViewedIds.recentlyViewedDetailView)
        // If the layout has no view with this id, nothing is loaded and the bare layout is still
        // returned.
        recentlyViewedDetailView?.loadData()
        return view
    }
}
