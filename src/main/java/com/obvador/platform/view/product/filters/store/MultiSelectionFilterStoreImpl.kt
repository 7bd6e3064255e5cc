/*
 * Holds the items in a MutableLiveData seeded with an empty list, so getFilters never starts out
 * null and an update made before setFilters has nothing to match.
 */
package com.obvador.platform.view.product.filters.store

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

class MultiSelectionFilterStoreImpl : MultiSelectionFilterStore {

    private val filters = MutableLiveData<List<UiFilterMultiSelectionItem>>(listOf())

    override fun getFilters(): MutableLiveData<List<UiFilterMultiSelectionItem>> = filters

    override fun setFilters(filters: List<UiFilterMultiSelectionItem>) {
        this.filters.value = filters
    }

    /**
     * Replaces every item sharing the id with the given instance; an unknown id republishes the
     * list unchanged.
     */
    override fun updateMultiSelectionItem(uiFilterMultiSelectionItem: UiFilterMultiSelectionItem) {
        val newFilters = this.filters.value?.map {
            if (it.id == uiFilterMultiSelectionItem.id)
                uiFilterMultiSelectionItem
            else
                it
        }
        newFilters?.let { filters.value = it }
    }
}
