/*
 * Maps the product list's request to open a product onto AppNavigator's product detail screen and
 * tags the visit with the "plp" source.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.navigator.ProductListNavigator

class ProductListNavigatorAdapter(private val navigator: AppNavigator) : ProductListNavigator {
    override fun openProductList(
        context: Context?,
        productId: String,
        listingId: String?,
        productFilter: List<String>?,
        imageUrl: String?,
        sharedElements: List<Pair<View, String>>,
    ) {
        // The product filter is passed on as selectedFormIds. The shared-element list is turned
        // into an array and spread into the vararg parameter, so an empty list passes no shared
        // elements.
        navigator.goToNewProductDetail(
            context = context,
            productId = productId,
            listingId = listingId,
            selectedFormIds = productFilter,
            source = "plp",
            url = imageUrl,
            sharedElements = *sharedElements.toTypedArray()
        )
    }

    private companion object
}
