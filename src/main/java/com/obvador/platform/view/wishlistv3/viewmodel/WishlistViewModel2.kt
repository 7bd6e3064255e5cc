package com.obvador.platform.view.wishlistv3.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistChange
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.formselection.handler.FormHandler
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

/**
 * Shared state and commands for the whole wishlist. Item and count view models keep a reference
 * and forward addToCart and refreshItems here rather than changing the list themselves. Loaded
 * pages are passed in through onItemsLoaded. selectedItem may be null when nothing is selected.
 */
interface WishlistViewModel2 {

    /**
     * A [LiveData] of [PagingData] of [WishlistEntry] to be loaded
     * on UI using paging library functionality.
     */
    val pagedItems: LiveData<PagingData<WishlistEntry>>

    /**
     * Live data for the [WishlistChange] state of the wishlist
     */
    val wishlistState: LiveData<WishlistChange>

    /**
     * Control property to understand that the
     * wishlist has items that are saved in it.
     */
    val emptyState: LiveData<Boolean>

    /**
     * Function to clear the wishlist
     */
    fun clearWishlist()

    /**
     * Property to control when the library still loading the current [PagingData] of items of the wishlist
     */
    val loadingState: LiveData<Boolean>

    /**
     * Property to control when the library still getting more pages for the items of the wishlist
     */
    val loadingMore: LiveData<Boolean>

    /**
     * Property to store the current selected item on wishlist.
     */
    val selectedItem: LiveData<WishlistItemId?>

    /**
     * Property to handle result status after an operation is being processed.
     */
    val resultState: LiveData<PoqError>

    /**
     * Method to update the price of an item.
     *
     * @param wishlistItemId to be used as reference for update the price
     * @param priceFormatted to be updated for the item
     * @param price float value of the current price
     */
    fun updatePrice(wishlistItemId: WishlistItemId, priceFormatted: String, price: Float)

    /**
     * Method to process loaded items on the wishlist
     *
     * @param loadType the load type of the loaded items
     * @param items the loaded items
     */
    fun onItemsLoaded(loadType: CombinedLoadStates, items: List<WishlistEntry>)

    /**
     * Method to be used to add items to cart from the wishlist
     *
     * @param wishlistItemId identifier of the item
     * @param name of the item to use on result
     */
    fun addToCart(wishlistItemId: WishlistItemId, name: String)

    /**
     * Method call to restart the process after an error
     */
    fun onRetry()

    /**
     * Returns true if wishlist state is initialized
     */
    val isInitialized: Boolean

    /**
     * Handler of the form selection for the wishlist variants.
     */
    val formHandler: FormHandler<WishlistVariant>

    /**
     * Force refresh operation to update the wishlist.
     */
    fun refreshItems()
}
