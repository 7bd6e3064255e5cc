/*
 * Drives a swipe-through deck of product listings on top of a delegated product list view model,
 * whose paging data, search type and list states it reuses. Listings already in the wishlist are
 * filtered out of the pages using a wishlist id list kept current by a subscription. A saved
 * bookmark, keyed by a hash of the search type, records how far into a listing the user has
 * swiped. loadProductList reads or writes that bookmark and reloads the underlying list from the
 * offset. Swiping a card binds it to the shared current-listing state and shows the wishlist
 * prompt, which addCurrentToWishlist then acts on.
 */
package com.obvador.platform.view.swipetolike.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.component.swipetolike.domain.interactor.GetSwipeToLikeCountUseCase
import com.obvador.platform.component.swipetolike.domain.interactor.SaveSwipeToLikeBookmarkUseCase
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModel
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import io.reactivex.rxkotlin.addTo

internal class PoqSwipeToLikeViewModel(
    private val productListViewModel: ProductListViewModel,
    private val currentListingViewModel: ProductListViewState,
    private val addToWishlistViewModel: MainAddToWishlistViewModel,
    private val getSwipeToLikeBookmark: GetSwipeToLikeCountUseCase,
    private val saveSwipeToLikeBookmark: SaveSwipeToLikeBookmarkUseCase,
    observeWishlistItemIds: ObserveWishlistItemIds,
) : DisposableViewModel(), SwipeToLikeViewModel, ProductListViewModel by productListViewModel {

    private val wishlistDialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Offset of the first loaded listing within the whole listing; it is set on each load that
     * goes ahead and added to card indices when bookmarking.
     */
    private var position = 0
    /**
     * Replaced wholesale on each emission of wishlist ids; the paging filter reads it when pages
     * are processed, so items are checked against whatever list is held at that moment.
     */
    private var wishlistItems: List<WishlistItemId> = emptyList()

    private val uiListingPagingData: LiveData<PagingData<UiListing>>

    init {
        observeWishlistItemIds()
            .subscribe { wishlistItems = it }
            .addTo(disposables)

        // Only listings that are not already in the wishlist are offered for swiping
        uiListingPagingData = pagingData.map { baseData ->
            baseData.filter { item ->
                item is UiListing &&
                        item.addToWishlist?.wishlistItemIds?.let {
                            // A listing without wishlist ids gives null here, which is not true,
                            // so that listing is kept.
                            wishlistItems.contains(it)
                        } != true
            }
                .map { it as UiListing }
        }
    }

    override fun getAddToWishlistViewModel(): MainAddToWishlistViewModel = addToWishlistViewModel

    override fun bookmarkItemAt(index: Int) {
        // The bookmark points at the listing after the swiped one, counted from the loaded offset
        saveSwipeToLikeBookmark.saveSwipeToLikeBookmark(
            SwipeToLikeBookmark(index + 1 + position, (searchType.value?.hashCode() ?: 0).toString())
        )
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Read straight from the delegate; bookmarkItemAt builds its bookmark key from this value's
     * hash.
     */
    override val searchType: LiveData<ListingReference>
        get() = productListViewModel.searchType

    override fun getUiListingPagingData(): LiveData<PagingData<UiListing>> {
        return uiListingPagingData
    }

    override fun loadProductList(
        searchType: ListingReference,
        selectedSortOption: SortOption?,
        selectedFilters: List<FilterOption>,
        skipListing: Int?,
        customData: Any?
    ) {
        // Resets the flag that the layout reads as the end of the deck, before a new load starts.
        getLoadingVisibility().postValue(false)
        if (skipListing == null) {
            // With no offset given, the stored count for this search type becomes the offset; on a
            // non-success result nothing is loaded.
            getSwipeToLikeBookmark.getSwipeToLikeCount(searchType.hashCode().toString())
                .subscribe {
                    if (it is PoqResult.Success) {
                        position = it.value
                        updateListingAndReload(
                            it.value,
                            searchType,
                            selectedSortOption,
                            selectedFilters,
                            customData
                        )
                    }
                }
                .addTo(disposables)
        } else {
            // An explicit offset is saved as the new bookmark before the list reloads from it.
            position = skipListing
            saveSwipeToLikeBookmark.saveSwipeToLikeBookmark(
                SwipeToLikeBookmark(skipListing, searchType.hashCode().toString())
            )
                .subscribe()
                .addTo(disposables)
            updateListingAndReload(
                skipListing,
                searchType,
                selectedSortOption,
                selectedFilters,
                customData
            )
        }
    }

    override fun addCurrentToWishlist() {
        // Acts on whatever listing onItemSwiped last bound; with none bound nothing is added, and
        // a missing price is sent as 0.
        currentListingViewModel.addToWishlist.value?.let {
            addToWishlistViewModel.addToWishlist(
                it.wishlistItemIds,
                it.title,
                it.priceToPay ?: 0F
            )
        }
    }

    override fun getLoadingVisibility(): MutableLiveData<Boolean> {
        return loadingVisible
    }

    override fun showLoading() {
        // postValue hands the change to the main thread later, so observers do not see it
        // synchronously.
        getLoadingVisibility().postValue(true)
    }

    override fun onItemSwiped(item: UiListing) {
        // Binding comes before the prompt is shown so that the dialog and addCurrentToWishlist
        // both see the swiped item.
        currentListingViewModel.bindListItem(item)
        wishlistDialogVisible.postValue(true)
    }

    override fun getWishlistDialogVisibility(): MutableLiveData<Boolean> {
        return wishlistDialogVisible
    }

    override fun getCurrentListing(): ProductListViewState = currentListingViewModel

    override fun hideWishlistDialog() {
        wishlistDialogVisible.postValue(false)
    }

    private fun updateListingAndReload(
        position: Int,
        searchType: ListingReference,
        selectedSortOption: SortOption?,
        selectedFilters: List<FilterOption>,
        customData: Any?
    ) {
        // The parameter shadows the field, hence this; the offset is then passed to the delegate
        // as its skipListing argument, and the delegate does the actual load.
        this.position = position
        productListViewModel.loadProductList(
            searchType,
            selectedSortOption,
            selectedFilters,
            position,
            customData
        )
    }
}
