/*
 * Declares what a product list screen can observe: paged items, filter and sort choices, the
 * current search type and loading, empty and error flags. The screen calls it to start a load and
 * to report the adapter's load states back.
 */
package com.obvador.platform.view.product.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.product.list.model.ProductListItem
import kotlinx.coroutines.flow.StateFlow

interface ProductListViewModel {

    val pagingData: LiveData<PagingData<ProductListItem>>
    val loadingState: LiveData<Boolean>
    val isInitialized: Boolean
    val productListItems: LiveData<List<FilterOption>>
    val sortOptions: StateFlow<List<SortOption>>
    val emptyState: LiveData<Boolean>
    val errorState: LiveData<Boolean>
    val searchType: LiveData<ListingReference>
    val selectedFilters: LiveData<List<FilterOption>>
    val selectedSortOption: StateFlow<SortOption?>
    val selectionHandler: FormSelectionStore

    /**
     * The defaults reuse the current search type, sort option and filters. Calling it without a
     * search type before one has been posted throws, because the default forces `searchType.value`
     * to be non-null.
     */
    fun loadProductList(
        searchType: ListingReference = this.searchType.value!!,
        sortOption: SortOption? = selectedSortOption.value,
        selectedFilters: List<FilterOption> = this.selectedFilters.value ?: emptyList(),
        skipListing: Int? = null,
        customData: Any? = null
    )

    fun updateLoadStates(loadStates: LoadStates, datasetInAdapter: List<ProductListItem>)
}
