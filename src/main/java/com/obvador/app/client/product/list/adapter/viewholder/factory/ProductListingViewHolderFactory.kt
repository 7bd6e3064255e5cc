/*
 * Supplies the platform listing adapter with this app's ProductListingViewHolder, passing the view
 * and navigation callback through unchanged.
 */
package com.obvador.app.client.product.list.adapter.viewholder.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.app.client.product.list.adapter.viewholder.ProductListingViewHolder
import com.obvador.platform.view.product.list.adapter.factory.ListingViewHolderFactory
import com.obvador.platform.view.product.list.adapter.viewholder.ListingViewHolder

class ProductListingViewHolderFactory : ListingViewHolderFactory {
    /**
     * Each call builds a new holder, which resolves its own view state and request factory.
     */
    override fun createViewHolder(
        view: View,
        navigate: (context: Context, productId: String, listingId: String, forms: List<String>?, campaignId: String?, sharedElements: List<Pair<View, String>>) -> Unit
    ): ListingViewHolder =
        ProductListingViewHolder(view, navigate)
}
