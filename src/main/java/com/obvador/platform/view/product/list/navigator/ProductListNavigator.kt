package com.obvador.platform.view.product.list.navigator

import android.content.Context
import android.view.View
import androidx.core.util.Pair

/**
 * Opens the product page of a listing tapped in a product list.
 */
interface ProductListNavigator {

    /**
     * Opens the product [productId] of the listing [listingId] with the forms [productFilter] picked on
     * its card; [imageUrl] and [sharedElements] carry the card's image into the page.
     */
    fun openProductList(
        context: Context?,
        productId: String,
        listingId: String?,
        productFilter: List<String>?,
        imageUrl: String?,
        sharedElements: List<Pair<View, String>>,
    )
}
