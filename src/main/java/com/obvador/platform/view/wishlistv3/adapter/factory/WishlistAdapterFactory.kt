package com.obvador.platform.view.wishlistv3.adapter.factory

import com.obvador.platform.view.wishlistv3.adapter.WishlistBaseAdapter
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail

/**
 * Factory of [WishlistBaseAdapter].
 */
internal interface WishlistAdapterFactory {

    /**
     * Creates a adapter.
     *
     * @param navigateToProductDetailAction The product detail navigation action.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    fun create(
        navigateToProductDetailAction: (data: NavigateToProductDetail) -> Unit
    ): WishlistBaseAdapter<WishlistEntry>
}
