/*
 * Wraps any WishlistItemViewModelContract, forwards every contract member to the delegate, and
 * adds isInStock, which is derived from the delegate's wishlistItem.
 */
package com.obvador.app.client.view.wishlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistItemViewModelContract

class DelegatingWishlistItemViewModel(
    private val delegate: WishlistItemViewModelContract
) : WishlistItemViewModel, WishlistItemViewModelContract by delegate {

    /**
     * The mapped LiveData recomputes on each wishlistItem change while it is observed.
     */
    private val inStock: LiveData<Boolean> = wishlistItem.map { it.customData.isInStock() }

    /**
     * True only for a non-null ProductDetailCustomData whose isVirtual is true. Null or any other
     * type gives false.
     */
    private fun Any?.isInStock(): Boolean {
        return if (this is ProductDetailCustomData?) {
            this?.isVirtual ?: false
        } else false
    }

    override val isInStock: LiveData<Boolean>
        get() = inStock
}
