/*
 * Adapts a ProductListNavigator to the six-argument function type that AdapterProvider hands to
 * the adapter factory, so the adapter depends only on a plain function.
 */
package com.obvador.platform.view.product.list.ui

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.navigator.ProductListNavigator

internal class ProductDetailNavigator(private val navigator: ProductListNavigator) :
    (Context?, String, String?, List<String>?, String?, List<Pair<View, String>>) -> Unit {
    override fun invoke(
        context: Context?,
        productUrl: String,
        productId: String?,
        measurements: List<String>?,
        preOrderDate: String?,
        extensions: List<Pair<View, String>>
    ) {
        // Every argument is forwarded unchanged and in the same order, including a null context,
        // productId, measurements or preOrderDate.
        navigator.openProductList(
            context,
            productUrl,
            productId,
            measurements,
            preOrderDate,
            extensions
        )
    }

}
