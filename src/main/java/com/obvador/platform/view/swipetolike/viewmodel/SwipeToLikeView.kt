package com.obvador.platform.view.swipetolike.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModel
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState

/**
 * Swipe-to-like screen contract built on the product list view model.
 */
public interface SwipeToLikeViewModel : ProductListViewModel {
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
}
