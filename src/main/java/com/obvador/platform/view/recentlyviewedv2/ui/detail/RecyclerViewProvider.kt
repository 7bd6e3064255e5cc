package com.obvador.platform.view.recentlyviewedv2.ui.detail

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds

/**
 * Internal class used to look up the recycler view of the view
 */
internal class RecyclerViewProvider(
    private val view: PoqRecentlyViewedDetailView
) : () -> RecyclerView {

    /**
     * Looks the view up on every call; it throws if no child has this id.
     */
    override fun invoke() = view.findViewById<RecyclerView>(RecentlyViewedIds.recyclerView)!!
}
