/*
 * Assembles a ProductListAdapter from three view holder factories, the caller's navigation
 * callback and three span counts. The factories come from the constructor and are shared by every
 * adapter this instance creates, while the settings are fetched again on each createAdapter call.
 */
package com.obvador.platform.view.product.list.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.product.list.adapter.ProductListAdapter
import com.obvador.platform.view.product.list.adapter.ProductListAdapterBase
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.ProductListSettingsHolder

/**
 * Default implementation of the [ProductListAdapterFactory], generates a [ProductListAdapter]
 */
class DefaultProductListAdapterFactory(
    private val listingViewHolderFactory: ListingViewHolderFactory,
    private val numberOfItemsFactory: NumberOfItemsViewHolderFactory,
    private val productListCustomViewHolderFactory: CustomProductListViewHolderFactory,
) : ProductListAdapterFactory {

    override fun createAdapter(
        navigateToProductDetailAction: (
            context: Context,
            productTitle: String,
            productId: String,
            preselectedProperties: List<String>?,
            colourId: String?,
            sharedElements: List<Pair<View, String>>,
        ) -> Unit,
    ): ProductListAdapterBase<ProductListItem> {
        // Because settingsFactory runs on every call, each adapter gets the span counts in effect
        // when it is created rather than values cached in this factory.
        val productListSettings = ProductListSettingsHolder.settingsFactory()

        // These arguments are positional, so the listing, number-of-items and custom span counts
        // must stay in the same order as the three factories.
        return ProductListAdapter(
            listingViewHolderFactory,
            numberOfItemsFactory,
            productListCustomViewHolderFactory,
            navigateToProductDetailAction,
            productListSettings.listingSpanCount,
            productListSettings.numberOfItemsSpanCount,
            productListSettings.customSpanCount
        )
    }
}
