package com.obvador.platform.view.swipetolike.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModel
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState

/**
 * What the swipe-to-like screen's layout binds: the card actions, the loading, empty, end and
 * error states, and the product on the top card.
 */
public interface SwipeToLikeView {
    public fun areActionsVisible(): LiveData<Boolean>
    public fun getHasMore(): LiveData<Boolean>
    public fun isError(): LiveData<Boolean>
    public fun isEmpty(): LiveData<Boolean>
    public fun isLoading(): LiveData<Boolean>
    public fun getProductViewState(): ProductListViewState
}

/**
 * Swipe-to-like screen contract built on the product list view model.
 */
public interface SwipeToLikeViewModel : ProductListViewModel, SwipeToLikeView {
    /**
     * Adds the listing last passed to onItemSwiped.
     */
    public fun addCurrentToWishlist()
    public fun getAddToWishlistViewModel(): MainAddToWishlistViewModel
    public fun showLoading()
    public fun getLoadingVisibility(): LiveData<Boolean>
    public fun onItemSwiped(item: UiListing)
    public fun getWishlistDialogVisibility(): LiveData<Boolean>
    public fun getCurrentListing(): ProductListViewState
    public fun hideWishlistDialog()
    public fun getUiListingPagingData(): LiveData<PagingData<UiListing>>
    /**
     * Saves a resume point just after the given index of the loaded list.
     */
    public fun bookmarkItemAt(index: Int)

    // The layout's states are the list's own; the actions show with the top card's wishlist
    // prompt, and the end screen once the last card has appeared (showLoading).
    override fun areActionsVisible(): LiveData<Boolean> = getWishlistDialogVisibility()
    override fun getHasMore(): LiveData<Boolean> = getLoadingVisibility()
    override fun isError(): LiveData<Boolean> = errorState
    override fun isEmpty(): LiveData<Boolean> = emptyState
    override fun isLoading(): LiveData<Boolean> = loadingState
    override fun getProductViewState(): ProductListViewState = getCurrentListing()
}
