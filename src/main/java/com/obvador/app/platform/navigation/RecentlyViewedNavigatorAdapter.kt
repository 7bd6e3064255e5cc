/*
 * Routes recently viewed actions to AppNavigator: a product opens its detail screen tagged
 * "recentProducts", view-all opens the recently viewed list, and home opens the primary tab.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator

class RecentlyViewedNavigatorAdapter(private val navigator: AppNavigator) : RecentlyViewedNavigator {
    override fun openProductDetail(context: Context?, productId: String, listingId: String) {
        // Passes a null url and leaves sharedElements at its default, unlike the list and carousel
        // adapters.
        navigator.goToNewProductDetail(
            context = context,
            productId = productId,
            listingId = listingId,
            source = "recentProducts",
            url = null
        )
    }

    override fun openViewAll(context: Context?) {
        navigator.openRecentlyViewed(context)
    }

    override fun openHome(context: Context?) {
        navigator.openPrimaryTab(context)
    }

    companion object
}
