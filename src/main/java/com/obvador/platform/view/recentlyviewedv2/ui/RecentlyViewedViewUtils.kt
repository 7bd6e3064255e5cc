package com.obvador.platform.view.recentlyviewedv2.ui

/**
 * Extension of [RecentlyViewedView] to allow default params
 */
fun RecentlyViewedView.setUp(listingId: String?) {
    // Delegates to the member setUp with forceRefresh left at its default of false.
    this.setUp(listingId = listingId)
}
