/*
 * Exposes the wishlist item count as observable data starting at zero, and passes delete-all
 * requests to the shared WishlistViewModel, which does the clearing.
 */
package com.obvador.platform.view.wishlistv3.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

/**
 * @param wishlistViewModel [WishlistViewModel] to have the functionally of the wishlist located
 */
class WishlistCountViewModel(private val wishlistViewModel: WishlistViewModel) : WishlistCountViewModelContract {

    override val count = MutableLiveData(0)

    override fun onDeleteAll() {
        wishlistViewModel.clearWishlist()
    }
    override fun setNumberOfItems(numberOfItems: WishlistEntry.NumberOfItems) {
        // Uses setValue, so this must be called on the main thread.
        count.setValue(numberOfItems.count)
    }
}
