/*
 * Declares what the wishlist screen observes and calls: paged entries and state streams as
 * LiveData, and commands that change or reload the list. Item form selections are reached through
 * selectionHandler rather than through the LiveData streams.
 */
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
 * The wishlist screen's state and commands, shared by the screen, its items and its count header.
 */
interface WishlistViewModel {

    val selectionHandler: FormHandler<WishlistVariant>

    /**
     * Delivers pages of WishlistEntry for a paging adapter to show.
     */
    val pagedItems: LiveData<PagingData<WishlistEntry>>

    val loadingMore: LiveData<Boolean>

    val loadingState: LiveData<Boolean>

    val emptyState: LiveData<Boolean>

    val resultState: LiveData<PoqError>

    val selectedItem: LiveData<WishlistItemId>

    val wishlistState: LiveData<WishlistChange>

    fun refreshItems()

    fun clearWishlist()

    fun addItem(wishlistItemIds: WishlistItemId, name: String, priceToPay: Float)

    fun onRetry()

    fun removeItem(wishlistItemIds: WishlistItemId, name: String)

    fun isInitialized(): Boolean

    fun onItemsLoaded(combinedLoadStates: CombinedLoadStates, items: List<WishlistEntry>)
}
