/*
 * Builds the adapter that shows the listing behind the swipe cards. invoke resolves a
 * ProductListAdapterFactory through the view's Koin component. It gives the factory a
 * ProductDetailNavigator around a ProductListNavigator that is resolved with the view's context as
 * its parameter.
 */
package com.obvador.platform.view.swipetolike.ui

import com.obvador.platform.view.product.list.adapter.ProductListAdapterBase
import com.obvador.platform.view.product.list.adapter.factory.ProductListAdapterFactory
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import com.obvador.platform.view.product.list.ui.ProductDetailNavigator
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * The product list adapter behind the cards; it receives the whole listing.
 */
internal class AdapterProductListProvider(
    private val view: PoqSwipeToLikeView
) : () -> ProductListAdapterBase<ProductListItem> {
    override fun invoke(): ProductListAdapterBase<ProductListItem> = view.get<ProductListAdapterFactory>()
        .createAdapter(ProductDetailNavigator(view.get<ProductListNavigator> { parametersOf(view.context) }))
}
