package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStore

/**
 * Provides access to a list of multi selection [UiFilterMultiSelectionItem] to be selected
 *
 */
interface MultiSelectionViewModel {
    /**
     * Multi selection store
     */
    val multiSelectionStore: MultiSelectionFilterStore

    /**
     * LiveData with filter title
     */
    val title: LiveData<String>

    /**
     * LiveData with filters available
     */
    val filters: LiveData<List<UiFilterMultiSelectionItem>>

    /**
     * LiveData telling whether any [UiFilterMultiSelectionItem] is selected
     */
    val hasSelection: LiveData<Boolean>

    /**
     * LiveData and event to be notified with applying filter selection
     */
    val applyEvent: LiveData<Unit>

    /**
     * Whether a filter has been selected
     */
    val isInitialized: Boolean

    /**
     * Looks up the filter with this id in the filters view model and loads its items and label. An
     * unknown id, or a filter of another kind, loads nothing.
     */
    fun selectFilter(filterId: String)

    /**
     * Clear any selection at [UiFilterMultiSelectionItem]
     */
    fun clearSelection()

    /**
     * Apply all filters on selection
     */
    fun applyFilters()
}
