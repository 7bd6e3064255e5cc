/*
 * Backs one toggle row: setFilter() copies an item into the title and enabled LiveData, and
 * setEnabled() writes a changed copy of that item to the FilterStore.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.store.FilterStore

class ToggleFilterViewModelImpl(private val filtersStoreActions: FilterStore) :
    ToggleFilterViewModel {

    val filter: MutableLiveData<FilterItem.ToggleFilterItem> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData()
    override val isEnabled: MutableLiveData<Boolean> = MutableLiveData()

    override fun setFilter(uiFilter: FilterItem.ToggleFilterItem) {
        filter.value = uiFilter
        title.value = uiFilter.label
        isEnabled.value = uiFilter.isEnabled
    }

    /**
     * Does nothing before setFilter() has run; isEnabled and the held filter are not changed here,
     * only the store.
     */
    override fun setEnabled(enabled: Boolean) {
        filter.value?.let {
            val updated = it.copy(isEnabled = enabled)
            filtersStoreActions.updateFilter(updated)
        }
    }
}
