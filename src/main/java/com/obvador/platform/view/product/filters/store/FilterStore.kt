/*
 * Contract for a UI filter list held as observable state: a whole list is set, then single entries
 * are swapped or have a nested choice deselected.
 */
package com.obvador.platform.view.product.filters.store

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * Store to hold filters for the UI
 */
interface FilterStore {

    fun setFilters(filters: List<FilterItem>)

    fun getFilters(): LiveData<List<FilterItem>>

    fun updateFilter(updatedUiFilter: FilterItem)

    fun updateNestedItem(multiSelectionItem: UiFilterMultiSelectionItem)

}
