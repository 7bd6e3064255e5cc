package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.store.FilterStore

/**
 * Implementation of [FilterItemViewModel]
 *
 * Convenience for accessing, updating and removing an multi selection filter element
 * @property filtersStore Filter store
 *
 */
internal class FilterItemViewModelImpl(
        private val filtersStore: FilterStore
) :
    FilterItemViewModel {

    /**
     * Holds selected nested [UiFilterMultiSelectionItem]
     */
    val selectedItem: MutableLiveData<UiFilterMultiSelectionItem> = MutableLiveData()


    override val title: MutableLiveData<String> = MutableLiveData()

    /**
     * Uses setValue, so call it on the main thread.
     */
    override fun setItem(item: UiFilterMultiSelectionItem) {
        selectedItem.value = item
        title.value = item.label
    }

    /**
     * Passes the held item to the store as is. Does nothing until setItem has run.
     */
    override fun remove() {
        selectedItem.value?.let { item ->
            filtersStore.updateNestedItem(item)
        }
    }
}
