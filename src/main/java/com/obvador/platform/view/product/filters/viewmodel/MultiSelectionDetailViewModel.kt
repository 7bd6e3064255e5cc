/*
 * Declares LiveData for a multi-selection filter's selectability, title and selected nested items,
 * which setFilter fills from a filter, plus a reset action.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

internal interface MultiSelectionDetailViewModel {
    val isSelectable: LiveData<Boolean>
    val selectedItems: LiveData<List<UiFilterMultiSelectionItem>>
    fun setFilter(uiFilter: FilterItem.MultiSelectionFilterItem)
    val title: LiveData<String>
    fun reset()
}
