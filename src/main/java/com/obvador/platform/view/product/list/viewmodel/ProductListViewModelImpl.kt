/*
 * Loads a product listing and turns it into paged UI items plus filter, sort and status state for
 * the screen. `loadProductList` builds a query, runs the interactor and subscribes to two streams:
 * paged listings and product list data. Both streams feed a mediator that also listens to the
 * selection store, so the UI items are rebuilt whenever either stream or any selection changes.
 * Product list data also refreshes the filter lists, sort options and refresh signal. The adapter
 * calls `updateLoadStates` to set the loading, error and empty flags. Each new load first clears
 * the subscriptions of the one before.
 */
package com.obvador.platform.view.product.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.rxjava2.cachedIn
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.list.domain.interactor.GetProductListInteractor
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.product.list.mapper.ListingQueryMapper
import com.obvador.platform.view.product.list.mapper.PagedProductListingMapper
import com.obvador.platform.view.product.list.model.ProductListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asFlowable

class ProductListViewModelImpl(
    getProductList: GetProductListInteractor,
    domainToProductListItemMapper: PagedProductListingMapper,
    parametersToGetProductListRequestMapper: ListingQueryMapper,
    selectionHandler: FormSelectionStore
) : DisposableViewModel(), ProductListViewModel {

    override val selectionHandler = selectionHandler
    private val productListInteractor = getProductList
    private val productListItemMapper = domainToProductListItemMapper
    private val parametersMapper = parametersToGetProductListRequestMapper

    /**
     * Becomes true on the first `loadProductList` call and is exposed through `isInitialized`.
     */
    private var initialized = false

    override val searchType: MutableLiveData<ListingReference> = MutableLiveData()
    val listingPagingData = MutableLiveData<PagingData<Listing>>()
    private val productListData = MutableLiveData<ProductListData>()

    // Rebuilds the paging models whenever the listings, the list data or the selections change
    override val pagingData: LiveData<PagingData<ProductListItem>> = (
        MediatorLiveData<Pair<PagingData<Listing>?, ProductListData?>>().apply {
            // Each source pairs its new value with the latest value of the other source, so the
            // mapping always sees both halves; either half may still be null.
            addSource(listingPagingData) { value = it to productListData.value }
            addSource(productListData) { value = listingPagingData.value to it }
            // The selections emit nothing into the pair; they only re-emit the current pair so
            // items are rebuilt with the new selection state.
            addSource(this@ProductListViewModelImpl.selectionHandler.selections.asFlowable().toLiveData()) {
                value = listingPagingData.value to productListData.value
            }
        }
    ).map { buildPagingModels(it.first, it.second) }
        .cachedIn(viewModelScope)

    override val emptyState = MutableLiveData<Boolean>()
    override val loadingState = MutableLiveData<Boolean>()
    override val errorState = MutableLiveData<Boolean>()
    override val productListItems: MutableLiveData<List<FilterOption>> = MutableLiveData()
    val itemsSnapshot: MutableLiveData<List<FilterOption>> = MutableLiveData()
    override val selectedFilters: MutableLiveData<List<FilterOption>> = MutableLiveData()
    override val sortOptions: MutableStateFlow<List<SortOption>> = MutableStateFlow(emptyList())
    override val selectedSortOption: MutableStateFlow<SortOption?> = MutableStateFlow(null)
    val refreshSignal = MutableLiveData<Any?>()

    /**
     * Returns empty paging data until the first listing page arrives. Null product list data is
     * passed on to the mapper together with the selection store.
     */
    private fun buildPagingModels(
        listingPagingData: PagingData<Listing>?,
        productListData: ProductListData?
    ): PagingData<ProductListItem> {
        return listingPagingData?.let {
            productListItemMapper.map(it, productListData, selectionHandler)
        } ?: PagingData.empty()
    }

    private fun handleListingList(listingPagingData: PagingData<Listing>) {
        this.listingPagingData.postValue(listingPagingData)
    }

    /**
     * Filters and sort options are updated before `productListData` is set, so they are already
     * current when the mediator rebuilds items. That last step uses `setValue`, which LiveData
     * allows only on the main thread, unlike the `postValue` calls.
     */
    private fun handleProductListData(productListData: ProductListData) {
        updateItemLists(productListData)
        updateSortOptions(productListData)
        refreshSignal.postValue(productListData.customData)
        this.productListData.value = productListData
    }

    /**
     * `productListItems` is filled only while it is null, which is after the first load or after
     * `setSearchType` resets it for a new search type. `itemsSnapshot` always gets the latest
     * filters.
     */
    private fun updateItemLists(productListData: ProductListData) {
        if (productListItems.value == null) {
            productListItems.postValue(productListData.filters)
        }

        itemsSnapshot.postValue(productListData.filters)
    }

    /**
     * Acts only when no sort option is selected and options exist. It picks the first option
     * flagged as default, otherwise the first option. For example, [A, B(default)] gives B and [A,
     * C] gives A. The compare-and-set loop retries if the value changes between the read and the
     * write.
     */
    private fun selectDefaultSortOption(productListData: ProductListData) {
        val currentSortOption = selectedSortOption.value
        if (currentSortOption == null && productListData.sortOptions.isNotEmpty()) {
            while (true) {
                val currentSortOption = selectedSortOption.value
                val newSortOption = productListData.sortOptions.firstOrNull { it.isDefault }
                    ?: productListData.sortOptions[0]
                if (selectedSortOption.compareAndSet(currentSortOption, newSortOption)) break
            }
        }
    }

    /**
     * A different search type clears the item list so the next data repopulates it. Clearing
     * `disposables` cancels the previous load's subscriptions so its results stop arriving.
     */
    private fun setSearchType(searchType: ListingReference) {
        if (this.searchType.value != searchType) {
            productListItems.postValue(null)
        }
        this.searchType.postValue(searchType)
        disposables.clear()
    }

    /**
     * Replaces the whole sort list with the new data's options, then fills in a default selection
     * if none is set.
     */
    private fun updateSortOptions(productListData: ProductListData) {
        while (true) {
            val currentSortOptions = sortOptions.value
            val newSortOptions = productListData.sortOptions
            if (sortOptions.compareAndSet(currentSortOptions, newSortOptions)) break
        }

        selectDefaultSortOption(productListData)
    }

    override val isInitialized: Boolean
        get() {
            return initialized
        }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * The sort option is stored even when it is null; `selectDefaultSortOption` then picks one
     * once data arrives. `setSearchType` must run before the new subscriptions are added, or it
     * would clear them too.
     */
    override fun loadProductList(
        searchType: ListingReference,
        sortOption: SortOption?,
        selectedFilters: List<FilterOption>,
        skipListing: Int?,
        customData: Any?
    ) {
        loadingState.postValue(true)
        setInitialized(true)
        setSearchType(searchType)
        while (true) {
            val currentSortOption = selectedSortOption.value
            if (selectedSortOption.compareAndSet(currentSortOption, sortOption)) break
        }
        this.selectedFilters.postValue(selectedFilters)
        val getProductListParameters =
            parametersMapper.createQuery(searchType, sortOption, selectedFilters, skipListing, customData)

        val getProductListResult = productListInteractor.execute(getProductListParameters)

        // The listing stream is cached in `viewModelScope` before it is subscribed to, so its
        // paging data outlives individual collectors.
        val listingPagingDataDisposable = getProductListResult.listingList
            .cachedIn(viewModelScope)
            .subscribe { listingPagingData -> handleListingList(listingPagingData) }
        val productListDataDisposable = getProductListResult.productListData
            .subscribe { productListData -> handleProductListData(productListData) }

        // These subscriptions are kept until the next `loadProductList` call clears them through
        // `setSearchType`.
        disposables.addAll(listingPagingDataDisposable, productListDataDisposable)
    }

    /**
     * Empty means no `UiListing` items are in the adapter, even if other item types are present.
     * Loading and error reflect only the refresh state, so append or prepend loads do not change
     * them.
     */
    override fun updateLoadStates(loadStates: LoadStates, datasetInAdapter: List<ProductListItem>) {
        emptyState.postValue(
            datasetInAdapter
                .filterIsInstance(ProductListItem.UiListing::class.java).isEmpty()
        )
        loadingState.postValue(loadStates.refresh is LoadState.Loading)
        errorState.postValue(loadStates.refresh is LoadState.Error)
    }
}
