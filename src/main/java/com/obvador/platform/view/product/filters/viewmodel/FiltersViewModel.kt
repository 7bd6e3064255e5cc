package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.store.FilterStore

/**
 * Owns the full filter list. MultiSelectionViewModelImpl reads filters.value to find a filter by
 * id, so it must hold a value before selectFilter.
 */
interface FiltersViewModel {
    /**
     * LiveData with list of [FilterItem]
     */
    val filters: LiveData<List<FilterItem>>

    /**
     * Filter store
     */
    val filtersStore: FilterStore

    /**
     * LiveData telling whether any [FilterItem] is selected
     */
    fun hasSelection(): LiveData<Boolean>

    /**
     * LiveData and event to be notified with applying filter selection
     */
    val applyEvent: LiveData<Unit>

    /**
     * Whether the view model has been initialized
     */
    val isInitialized: Boolean

/**
     * Apply all filters on selection
     */
    fun applyFilters()

    /**
     * Clear any selection at [FilterItem]
     */
    fun clearSelection()

    fun reset()
}
