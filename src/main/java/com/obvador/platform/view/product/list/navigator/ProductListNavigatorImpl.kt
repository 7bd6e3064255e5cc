/*
 * Starts the product detail activity for a tapped listing, passing the product, listing, picked
 * form ids and image URL as its arguments. A scene transition on the shared views is added only
 * when the context is an Activity and there are shared elements to move.
 */
package com.obvador.platform.view.product.list.navigator

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity

/**
 * Opens the product page in [ProductDetailActivity], with "plp" as the source.
 */
class ProductListNavigatorImpl : ProductListNavigator {

    override fun openProductList(
        context: Context?,
        productId: String,
        listingId: String?,
        productFilter: List<String>?,
        imageUrl: String?,
        sharedElements: List<Pair<View, String>>,
    ) {
        // With no context, nothing is opened.
        val host = context ?: return
        // makeSceneTransitionAnimation needs an Activity. Otherwise options stays null and the
        // activity opens with its default transition.
        val options = (host as? Activity)?.takeIf { sharedElements.isNotEmpty() }?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(it, *sharedElements.toTypedArray()).toBundle()
        }
        host.startActivity(
            ProductDetailActivity.createIntent(
                host,
                ProductDetailArgs.create(
                    productId = productId,
                    listingId = listingId,
                    selectedFormIds = productFilter,
                    source = "plp",
                    url = imageUrl
                )
            ),
            options
        )
    }
}
