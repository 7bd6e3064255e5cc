/*
 * Contract for an observable list of selectable items within one filter, where a single item is
 * replaced by id once the list is set.
 */
package com.obvador.platform.view.product.filters.store

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

interface MultiSelectionFilterStore {

    fun setFilters(filters: List<UiFilterMultiSelectionItem>)

    fun getFilters(): LiveData<List<UiFilterMultiSelectionItem>>

    fun updateMultiSelectionItem(uiFilterMultiSelectionItem: UiFilterMultiSelectionItem)

}
