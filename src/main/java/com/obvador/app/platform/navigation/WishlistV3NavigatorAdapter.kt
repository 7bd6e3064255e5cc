/*
 * Adapts the wishlist v3 navigator to AppNavigator, sending openWishlist to the primary tab and
 * product taps to the new product detail screen.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail
import com.obvador.platform.view.wishlistv3.navigator.WishlistNavigator

class WishlistV3NavigatorAdapter(
    private val navigator: AppNavigator,
) : WishlistNavigator {
    override fun openWishlist(context: Context) {
        navigator.openPrimaryTab(context)
    }

    override fun navigateToProductDetail(navigateToProductDetail: NavigateToProductDetail) {
        // Every field is read from the single NavigateToProductDetail value, including variantId,
        // which no other adapter here passes. Its shared-element list is spread as a vararg.
        navigator.goToNewProductDetail(
            context = navigateToProductDetail.context,
            productId = navigateToProductDetail.productId,
            listingId = navigateToProductDetail.listingId,
            variantId = navigateToProductDetail.variantId,
            source = "wishlist",
            url = navigateToProductDetail.url,
            sharedElements = *navigateToProductDetail.sharedElements.toTypedArray(),
        )
    }

    private companion object
}
