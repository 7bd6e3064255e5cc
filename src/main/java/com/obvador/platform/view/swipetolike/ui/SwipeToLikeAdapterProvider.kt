/*
 * Supplies the swipe cards' adapter, built by the SwipeToLikeAdapterFactory from the view's Koin
 * component.
 */
package com.obvador.platform.view.swipetolike.ui

import com.obvador.platform.view.product.list.model.ProductListItem.UiListing
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import com.obvador.platform.view.swipetolike.adapter.SwipeToLikeBaseAdapter
import com.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeAdapterFactory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * A tapped card opens its product page through the product list navigator of the tapping context.
 */
internal class SwipeToLikeAdapterProvider(private val view: PoqSwipeToLikeView) : () -> SwipeToLikeBaseAdapter<UiListing> {
    /**
     * The navigator is resolved on each click, with the callback's context as its Koin parameter,
     * and null shared elements are passed on as an empty list.
     */
    override fun invoke(): SwipeToLikeBaseAdapter<UiListing> =
        view.get<SwipeToLikeAdapterFactory>().create { context, listingId, productId, forms, imageUrl, sharedElements ->
            view.get<ProductListNavigator> { parametersOf(context) }
                .openProductList(context, productId, listingId, forms, imageUrl, sharedElements.orEmpty())
        }
}
