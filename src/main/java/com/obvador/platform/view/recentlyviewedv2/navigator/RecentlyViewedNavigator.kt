package com.obvador.platform.view.recentlyviewedv2.navigator

import android.content.Context

/**
 * Routing to open other features from RecentlyViewed
 */
interface RecentlyViewedNavigator {
    /**
     * Navigates to product detail
     * @param productId The id of the product
     * @param listingId The id of the listing
     */
    fun openProductDetail(context: Context?, productId: String, listingId: String)

    /**
     * Navigates to view all
     */
    fun openViewAll(context: Context?)

    /**
     * Navigates to home screen
     */
    fun openHome(context: Context?)
}
