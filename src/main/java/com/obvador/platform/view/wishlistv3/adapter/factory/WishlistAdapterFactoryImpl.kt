/*
 * Keeps the three holder factories and hands them, with a navigation callback from the caller, to
 * a new WishlistAdapter. Callers get the adapter through its base type without handling its
 * dependencies.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import com.obvador.platform.view.wishlistv3.adapter.WishlistAdapter
import com.obvador.platform.view.wishlistv3.adapter.WishlistBaseAdapter
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail

/**
 * Implementation of [WishlistAdapterFactory].
 */
internal class WishlistAdapterFactoryImpl(
    private val wishlistItemViewHolderFactory: WishlistItemViewHolderFactory,
    private val wishlistNumberOfItemsViewHolderFactory: NumberOfItemsViewHolderFactory,
    private val customViewHolderFactory: CustomViewHolderFactory
) : WishlistAdapterFactory {

    /**
     * Each call builds a separate adapter. The holder factories are shared by all adapters that
     * this instance creates, while each callback belongs to one adapter.
     */
    override fun create(
        navigateToProductDetailAction: (data: NavigateToProductDetail) -> Unit
    ): WishlistBaseAdapter<WishlistEntry> {
        return WishlistAdapter(
            wishlistItemViewHolderFactory,
            wishlistNumberOfItemsViewHolderFactory,
            customViewHolderFactory,
            navigateToProductDetailAction
        )
    }
}
