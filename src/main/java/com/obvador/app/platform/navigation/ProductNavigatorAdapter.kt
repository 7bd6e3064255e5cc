/*
 * Adapts ProductNavigator to AppNavigator: a URL and title open the web screen, and review detail
 * requests pass the product, listing and optional detail ids straight through.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.product.navigator.ProductNavigator

class ProductNavigatorAdapter(private val navigator: AppNavigator) : ProductNavigator {
    override fun navigateTo(context: Context?, url: String, title: String) {
        navigator.goToWeb(
            context = context,
            url = url,
            title = title
        )
    }

    override fun navigateToWithDetail(context: Context, productId: String, listingId: String, detailId: String?) {
        navigator.openReviewDetail(context, productId, listingId, detailId)
    }
}
