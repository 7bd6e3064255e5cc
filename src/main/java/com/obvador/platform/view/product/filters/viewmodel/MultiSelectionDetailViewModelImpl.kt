/*
 * Backs a multi-selection filter summary. setFilter caches the filter and spreads it into LiveData
 * for selectability, title and the nested items that are currently selected. reset takes the
 * cached filter and writes a copy with every nested item unselected to the shared FilterStore.
 * reset leaves this class's own LiveData unchanged.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.store.FilterStore

internal class MultiSelectionDetailViewModelImpl(
    private val filtersStore: FilterStore,
) : MultiSelectionDetailViewModel {

    /**
     * Holds selected [FilterItem.MultiSelectionFilterItem]
     */
    val selectedFilter: MutableLiveData<FilterItem.MultiSelectionFilterItem> = MutableLiveData()
    override val isSelectable: MutableLiveData<Boolean> = MutableLiveData()

    override val selectedItems: MutableLiveData<List<UiFilterMultiSelectionItem>> = MutableLiveData()

    override fun setFilter(uiFilter: FilterItem.MultiSelectionFilterItem) {
        selectedFilter.value = uiFilter
        isSelectable.value = uiFilter.isSelected
        title.value = uiFilter.label
        // Only selected items are kept: items A (selected), B and C (selected) give [A, C], and a
        // filter with nothing selected gives an empty list.
        selectedItems.value = uiFilter.multiSelectionItemList.filter { it.isSelected }
    }

    override val title: MutableLiveData<String> = MutableLiveData()

    override fun reset() {
        // Does nothing until setFilter has run; items that are already unselected keep their
        // existing instance.
        selectedFilter.value?.let { multiSelectionFilter ->
            val nestedItems =
                multiSelectionFilter.multiSelectionItemList.map {
                    if (it.isSelected) {
                        it.copy(isSelected = false)
                    } else {
                        it
                    }
                }
            filtersStore.updateFilter(multiSelectionFilter.copy(multiSelectionItemList = nestedItems))
        }
    }
}
