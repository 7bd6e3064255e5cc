/*
 * Declares wishlist navigation: opening a product detail from a request, or opening the wishlist
 * itself.
 */
package com.obvador.platform.view.wishlistv3.navigator

import android.content.Context

interface WishlistNavigator {
  fun navigateToProductDetail(destination: NavigateToProductDetail)

  fun openWishlist(context: Context)
}
