/*
 * Adapts the wishlist navigator to AppNavigator: product taps open product detail with the
 * "wishlist" source, showProduct opens a product list for that product, and navigateBack opens the
 * primary tab with a null context.
 */
package com.obvador.app.platform.navigation

import android.view.View
import androidx.core.util.Pair
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.platform.view.wishlist.navigator.WishlistNavigator

class WishlistNavigatorAdapter(private val navigator: AppNavigator) : WishlistNavigator {
    override fun openProductDetails(
        position: Int,
        clientProductId: String,
        productId: String,
        listingId: String,
        imageUrl: String?,
        sharedElements: List<Pair<View, String>>,
    ) {
        // Arguments are remapped: position goes to productId, listingId to externalId and
        // productId to colorGroupId. clientProductId is not passed.
        navigator.goToProductDetail(
            productId = position,
            externalId = listingId,
            colorGroupId = productId,
            source = "wishlist",
            url = imageUrl,
            sharedElements = *sharedElements.toTypedArray()
        )
    }

    override fun showProduct(product: Product) {
        navigator.openProductListForProduct(product)
    }

    override fun navigateBack() {
        navigator.openPrimaryTab(null)
    }

    companion object
}
