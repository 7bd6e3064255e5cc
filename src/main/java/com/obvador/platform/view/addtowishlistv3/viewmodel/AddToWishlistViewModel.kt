package com.obvador.platform.view.addtowishlistv3.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO

/**
 * ViewModel used for handling add or remove from the Wishlist Items
 */

interface AddToWishlistViewModel {

    /**
     * Observable for Wishlist item state
     */
    val isWishlisted: LiveData<Boolean>

    /**
     * Submit action
     */
    fun submit()

    /**
     * Set the selected item
     */
    fun setSelectedItem(selectedItem: AddToWishlistDTO?)

    /**
     * Clear the selected item
     */
    fun clearSelection()
}
