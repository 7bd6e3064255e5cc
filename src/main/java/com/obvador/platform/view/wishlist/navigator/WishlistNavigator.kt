package com.obvador.platform.view.wishlist.navigator

import android.view.View
import androidx.core.util.Pair
import com.obvador.app.platform.domain.product.models.Product

/**
 * In sharedElements, each View is paired with its transition name for the shared-element animation
 * into product details.
 */
interface WishlistNavigator {

    /**
     * Opens the product details.
     */
    fun openProductDetails(
        position: Int,
        id: String,
        brand: String,
        name: String,
        thumbnail: String?,
        sharedElements: List<Pair<View, String>>
    )

    /**
     * Navigate to detail screen.
     */
    fun showProduct(product: Product)

    /**
     * Exits back from this screen.
     */
    fun navigateBack()
}
