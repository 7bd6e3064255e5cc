package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator

class RecentlyViewedNavigatorAdapter(private val navigator: AppNavigator) : RecentlyViewedNavigator {
    override fun openProductDetail(context: Context?, productId: String, listingId: String) {
        // Tracking source is "recentProducts". imageUrl is null and sharedElements is omitted, so
        // no image or transition data is forwarded.
        navigator.openProduct(
            context = context,
            productId = productId,
            listingId = listingId,
            trackSource = "recentProducts",
            imageUrl = null
        )
    }

    override fun openViewAll(context: Context?) {
        navigator.openViewAll(context)
    }

    override fun openHome(context: Context?) {
        navigator.openHome(context)
    }

    companion object
}
