/*
 * Extends the shared wishlist item contract with an in-stock flag that views can observe.
 */
package com.obvador.app.client.view.wishlist.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistItemViewModelContract

interface WishlistItemViewModel : WishlistItemViewModelContract {
    val isInStock: LiveData<Boolean>
}
