/*
 * Drives the wishlist screen by merging paged wishlist items, wishlist-level data and the current
 * form selections into one LiveData of paged UI entries, and by exposing loading, empty, error and
 * event state. onRetry starts or restarts the wishlist streams, whose emissions are posted into
 * two private LiveData sources that the merged LiveData observes. Add, remove and clear call their
 * use cases, set loading, and then either track analytics or post the error. onItemsLoaded feeds
 * paging load states back into the loading, empty and loading-more flags.
 */
package com.obvador.platform.view.wishlistv3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.CombinedLoadStates
import androidx.paging.rxjava2.cachedIn
import androidx.paging.LoadState
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.interactor.DeleteWishlistItem
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlist
import com.obvador.platform.component.wishlistv3.domain.interactor.RefreshWishlistItemsIds
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistChangeObserver
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistItemMutation
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.WishlistChange
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.formselection.handler.FormHandler
import com.obvador.platform.view.wishlistv3.mapper.DomainToUiWishlistMapper
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Wishlist v3 view model implementation
 */
class WishlistViewModelImpl(
    private val getWishlist: ObserveWishlist,
    private val domainToUiWishlistMapper: DomainToUiWishlistMapper,
    override val selectionHandler: FormHandler<WishlistVariant>,
    private val deleteWishlistUseCase: DeleteWishlistItem,
    private val removeFromWishlist: WishlistItemMutation,
    private val addToWishlist: AddToWishlistSingle,
    private val wishlistViewModelToGetWishlistRequestMapper: Mapper<GetWishlistRequest, WishlistViewModel>,
    private val wishlistViewModelToDeleteWishlistRequestMapper: Mapper<DeleteWishlistRequest, WishlistViewModel>,
    observeWishlistHasChanged: WishlistChangeObserver,
    private val refreshWishlistItemsIdsUseCase: RefreshWishlistItemsIds,
    private val wishlistV3Tracker: WishlistTracker
) : DisposableViewModel(), WishlistViewModel {

    /**
     * Only setInitialized changes this, and onRetry sets it to true before loading.
     */
    private var initialized = false

    /**
     * Kept apart from disposables so that onRetry can clear only the wishlist stream
     * subscriptions, leaving pending add, remove, clear and change-observer subscriptions running.
     */
    private val wishlistDisposables = CompositeDisposable().also { disposables.add(it) }

    /**
     * Both sources stay null until onRetry's streams emit, so the merged output starts as empty
     * paging data.
     */
    private val listingLiveData: MutableLiveData<PagingData<WishlistItem>?> = MutableLiveData()

    private val wishlistDataLiveData: MutableLiveData<WishlistData?> = MutableLiveData()

    /**
     * Must stay declared after listingLiveData and wishlistDataLiveData, because its initializer
     * adds them as sources and would otherwise receive null fields at construction.
     */
    override val pagedItems: LiveData<PagingData<WishlistEntry>> = createMergedPagingLiveData()

    override val loadingMore: MutableLiveData<Boolean> = MutableLiveData()

    override val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    override val emptyState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives wishlistData.customData each time wishlist data is emitted.
     */
    val refreshSignal: MutableLiveData<Any?> = MutableLiveData()

    override val resultState: SingleEventLiveData<PoqError> = SingleEventLiveData()

    override val selectedItem: SingleEventLiveData<WishlistItemId> = SingleEventLiveData()

    override val wishlistState: SingleEventLiveData<WishlistChange> = SingleEventLiveData()

    /**
     * Each source pushes a pair of the latest listing and wishlist data. If wishlist data arrives
     * first, the pair is (null, data) and the result is empty paging data.
     */
    private fun createMergedPagingLiveData(): LiveData<PagingData<WishlistEntry>> {
        val combinedLiveData: MediatorLiveData<Pair<PagingData<WishlistItem>?, WishlistData?>> = MediatorLiveData()
        combinedLiveData.addSource(listingLiveData) {
            combinedLiveData.value = it to wishlistDataLiveData.value
        }
        combinedLiveData.addSource(wishlistDataLiveData) {
            combinedLiveData.value = listingLiveData.value to it
        }

        // LATEST drops intermediate selections if the consumer falls behind. This source ignores
        // its value and only re-pushes the current pair, so a selection change remaps items
        // against selectionHandler.
        val flowableFormLiveData =
            selectionHandler.currentSelections().toFlowable(BackpressureStrategy.LATEST).toLiveData()
        combinedLiveData.addSource(flowableFormLiveData) {
            combinedLiveData.value = listingLiveData.value to wishlistDataLiveData.value
        }

        val mappedPagingLiveData = combinedLiveData.map { (listingPagingData, productListData) ->
            mapListingData(listingPagingData, productListData)
        }

        // Caches the mapped paging data in viewModelScope so it can be shared across observers.
        return mappedPagingLiveData.cachedIn(viewModelScope)
    }

    private fun mapListingData(
        listingPagingData: PagingData<WishlistItem>?,
        productListData: WishlistData?
    ): PagingData<WishlistEntry> {
        // The mapper receives productListData even when it is null; only a null listing skips
        // mapping.
        val mappedData = listingPagingData?.let {
            domainToUiWishlistMapper.mapPaged(it, productListData, selectionHandler)
        }

        return mappedData ?: PagingData.empty()
    }

    /**
     * The subscription goes into disposables, not wishlistDisposables, so onRetry does not cancel
     * it. wishlistState is declared above, so it is already set when this runs.
     */
    init {
        observeWishlistHasChanged()
            .subscribe {
                wishlistState.postValue(it)
            }
            .addTo(disposables)
    }

    /**
     * Only a failure resets loadingState here, through postFailure; success only records the add
     * with its name and price.
     */
    private fun trackAddWishlistResult(
        poqResult: PoqResult<Unit, PoqError>,
        wishlistItemId: WishlistItemId,
        name: String,
        price: Float
    ) {
        when (poqResult) {
            is PoqResult.Success -> wishlistV3Tracker.addToWishlist(wishlistItemId, name, price)
            is PoqResult.Failure -> postFailure(poqResult.error)
        }
    }

    /**
     * On success, the removed id is emitted once through selectedItem before the removal is
     * tracked.
     */
    private fun trackDeleteItemResult(
        poqResult: PoqResult<Unit, PoqError>,
        wishlistItemId: WishlistItemId,
        name: String
    ) {
        when (poqResult) {
            is PoqResult.Success -> {
                selectedItem.postValue(wishlistItemId)
                wishlistV3Tracker.removeFromWishlist(wishlistItemId, name)
            }
            is PoqResult.Failure -> postFailure(poqResult.error)
        }
    }

    /**
     * A successful clear is tracked with no item details, because the request covers the whole
     * wishlist.
     */
    private fun handleDeleteWishlistResult(poqResult: PoqResult<Unit, PoqError>) {
        when (poqResult) {
            is PoqResult.Success -> wishlistV3Tracker.clearWishlist()
            is PoqResult.Failure -> postFailure(poqResult.error)
        }
    }

    /**
     * Shared by all three mutation handlers: it emits the error as a single event and ends the
     * loading state.
     */
    private fun postFailure(poqError: PoqError) {
        resultState.postValue(poqError)
        loadingState.postValue(false)
    }

    /**
     * Feeds the merge source and also publishes customData to refreshSignal.
     */
    private fun handleWishlistData(wishlistData: WishlistData) {
        wishlistDataLiveData.postValue(wishlistData)
        refreshSignal.postValue(wishlistData.customData)
    }

    private fun handleWishlistItem(pagingData: PagingData<WishlistItem>) {
        listingLiveData.postValue(pagingData)
    }

    /**
     * The result of refreshing the ids is not inspected, and the subscription lives until the view
     * model's disposables end.
     */
    override fun refreshItems() {
        refreshWishlistItemsIdsUseCase().subscribe().addTo(disposables)
    }

    override fun clearWishlist() {
        loadingState.postValue(true)
        // The request is built from this view model through the mapper, so it reflects the view
        // model's current state.
        deleteWishlistUseCase(wishlistViewModelToDeleteWishlistRequestMapper.map(this))
            .subscribe { poqResult -> handleDeleteWishlistResult(poqResult) }
            .addTo(disposables)
    }

    override fun addItem(wishlistItemIds: WishlistItemId, name: String, price: Float) {
        loadingState.postValue(true)
        addToWishlist(wishlistItemIds)
            .subscribe { poqResult -> trackAddWishlistResult(poqResult, wishlistItemIds, name, price) }
            .addTo(disposables)
    }

    /**
     * Marks the view model initialized and shows loading before restarting the streams.
     */
    override fun onRetry() {
        setInitialized(true)
        loadingState.postValue(true)
        // The subscriptions go into wishlistDisposables, so they end with the view
        // model. Each call disposes the subscriptions of the previous call first.
        wishlistDisposables.clear()
        // Each emission of the outer stream adds two inner subscriptions, one for the paged items
        // and one for the wishlist data. All of them are held until the next onRetry clears them.
        getWishlist(wishlistViewModelToGetWishlistRequestMapper.map(this))
            .subscribe { (wishlistItemList, wishlistData) ->
                wishlistDisposables.addAll(
                    wishlistItemList
                        .cachedIn(viewModelScope)
                        .subscribe { wishlistItemListData ->
                            this.handleWishlistItem(wishlistItemListData)
                        },
                    wishlistData.subscribe { this.handleWishlistData(it) }
                )
            }
            .addTo(wishlistDisposables)

        // Runs after the wishlist streams are subscribed, so refreshed ids reach an active
        // subscription.
        refreshItems()
    }

    /**
     * On success, trackDeleteItemResult emits selectedItem and tracks the removal; on failure, it
     * posts the error.
     */
    override fun removeItem(wishlistItemIds: WishlistItemId, name: String) {
        loadingState.postValue(true)
        removeFromWishlist(wishlistItemIds)
            .subscribe { poqResult -> trackDeleteItemResult(poqResult, wishlistItemIds, name) }
            .addTo(disposables)
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Public but not part of WishlistViewModel; onRetry is the only caller shown.
     */
    fun setInitialized(value: Boolean) {
        this.initialized = value
    }

    /**
     * Loading follows the refresh state, and loading-more follows the append state. Empty is true
     * only when refresh is NotLoading and no WishlistEntry.WishlistItem is present, so a list of
     * other entry kinds still counts as empty. While refresh is Loading or Error, empty is false.
     */
    override fun onItemsLoaded(loadStates: CombinedLoadStates, items: List<WishlistEntry>) {
        loadingState.postValue(loadStates.refresh is LoadState.Loading)
        emptyState.postValue(
            loadStates.refresh is LoadState.NotLoading &&
                items.mapNotNull { it as? WishlistEntry.WishlistItem }.isEmpty()
        )
        loadingMore.postValue(loadStates.append is LoadState.Loading)
    }
}
