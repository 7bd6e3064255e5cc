package com.obvador.platform.view.wishlistv3.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

/**
 * Contract for the minimum functionality needed by the wishlist to display on UI a count.
 */
interface WishlistCountViewModelContract{
    /**
     * Property to save the counter for the items.
     */
    val count: LiveData<Int>

    /**
     * Deletes the whole wishlist.
     */
    fun onDeleteAll()


    /**
     * Sets the number of items to display.
     */
    fun setNumberOfItems(numberOfItems: WishlistEntry.NumberOfItems)

}
