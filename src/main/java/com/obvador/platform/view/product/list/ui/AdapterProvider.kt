/*
 * Builds the product list adapter on demand: each call resolves a ProductListAdapterFactory
 * through Koin from the view and passes it a ProductDetailNavigator wrapping the view's navigator.
 */
package com.obvador.platform.view.product.list.ui

import com.obvador.platform.view.product.list.adapter.ProductListAdapterBase
import com.obvador.platform.view.product.list.adapter.factory.ProductListAdapterFactory
import com.obvador.platform.view.product.list.model.ProductListItem
import org.koin.core.component.get

internal class AdapterProvider(
    private val view: PoqProductListView
) : () -> ProductListAdapterBase<ProductListItem> {
    override fun invoke() = view.get<ProductListAdapterFactory>()
        .createAdapter(ProductDetailNavigator(view.navigator))
}
