/*
 * Keeps the filter list in one MutableLiveData and never edits it in place. Each update maps the
 * current list to a new one and assigns it, so observers of getFilters get a fresh list on every
 * change.
 */
package com.obvador.platform.view.product.filters.store

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

class FilterStoreImpl : FilterStore {

    private val filters = MutableLiveData<List<FilterItem>>(listOf())

    override fun getFilters(): MutableLiveData<List<FilterItem>> = filters

    override fun setFilters(filters: List<FilterItem>) {
        this.filters.value = filters
    }

    override fun updateFilter(updatedUiFilter: FilterItem) {
        val newFilters = this.filters.value?.map {
            if (it.id == updatedUiFilter.id)
                updatedUiFilter
            else
                it
        }
        // If no id matches, the same items are still reassigned, so observers are notified again.
        newFilters?.let { filters.value = it }
    }

    override fun updateNestedItem(multiSelectionItem: UiFilterMultiSelectionItem) {
        val newFilters = this.filters.value?.map {
            if (it is FilterItem.MultiSelectionFilterItem && it.id == multiSelectionItem.parentId)
                // Only a multi-selection filter whose id equals parentId is rebuilt; every other
                // filter is kept as the same instance.
                deselectItem(it, multiSelectionItem)
            else
                it
        }
        newFilters?.let { filters.value = it }
    }

    private fun deselectItem(
        uiFilterMultiSelection: FilterItem.MultiSelectionFilterItem,
        itemToRemove: UiFilterMultiSelectionItem
    ): FilterItem.MultiSelectionFilterItem {
        val items = uiFilterMultiSelection.multiSelectionItemList.map {
            if (it.id == itemToRemove.id) {
                // Always clears the selection, whatever isSelected the passed item carries; copy
                // keeps the matched child's other fields.
                it.copy(isSelected = false)
            } else {
                it
            }
        }
        return uiFilterMultiSelection.copy(
            multiSelectionItemList = items
        )
    }
}
