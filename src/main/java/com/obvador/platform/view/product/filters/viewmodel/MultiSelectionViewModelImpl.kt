/*
 * Drives the multi-selection list screen by staging edits in a MultiSelectionFilterStore before
 * committing them to the shared FilterStore. selectFilter must run first: it looks up the filter
 * by id in the parent FiltersViewModel's current list, seeds the staging store with its nested
 * items and posts its label as the title. clearSelection changes only the staging store.
 * applyFilters copies the staged list into the chosen filter, writes it to FilterStore and fires a
 * one-shot apply event.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.store.FilterStore
import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStore

/**
 * Implementation of [MultiSelectionViewModel]
 *
 * Convenience for accessing, updating and removing an multi selection filter
 * @property filtersViewModel Filters view model
 * @param filtersMultiSelectionStore Multi selection filter store
 * @property filtersStore Filter store
 */
internal class MultiSelectionViewModelImpl(
    private val filtersViewModel: FiltersViewModel,
    filtersMultiSelectionStore: MultiSelectionFilterStore,
    private val filtersStore: FilterStore
) : DisposableViewModel(), MultiSelectionViewModel {

    override val multiSelectionStore: MultiSelectionFilterStore = filtersMultiSelectionStore

    /**
     * Set once a filter has been selected
     */
    override var isInitialized: Boolean = false

    /**
     * Holds selected [FilterItem.MultiSelectionFilterItem]
     */
    private var selectedFilter: FilterItem.MultiSelectionFilterItem? = null
    override val title: MutableLiveData<String> = MutableLiveData()

    /**
     * Comes straight from the staging store, so it follows every setFilters call that selectFilter
     * and clearSelection make.
     */
    override val filters: LiveData<List<UiFilterMultiSelectionItem>> = multiSelectionStore.getFilters()

    override val applyEvent: SingleEventLiveData<Unit> = SingleEventLiveData()

    /**
     * True when at least one staged item is selected; an empty or all-unselected list gives false.
     */
    override val hasSelection: LiveData<Boolean> = filters.map { filters -> filters.any { it.isSelected } }

    override fun clearSelection() {
        filters.value?.apply {
            multiSelectionStore.setFilters(map { it.copy(isSelected = false) })
        }
    }

    override fun applyFilters() {
        filters.value?.let {
            selectedFilter?.copy(multiSelectionItemList = it)?.let { filter ->
                filtersStore.updateFilter(filter)
            }
        }
        // Posted even when nothing was written, for example when no filter matched the id, so
        // observers still get the apply signal.
        applyEvent.postValue(Unit)
    }

    override fun selectFilter(filterId: String) {
        isInitialized = true
        // isInitialized becomes true even if no filter matches; selectedFilter is then null and
        // the store and title stay as they were.
        selectedFilter = filtersViewModel.filters.value
            ?.firstOrNull { filter -> filter.id == filterId }
            ?.let { uiFilter -> uiFilter as? FilterItem.MultiSelectionFilterItem }
            ?.also { multiSelectionFilter: FilterItem.MultiSelectionFilterItem ->
                multiSelectionStore.setFilters(multiSelectionFilter.multiSelectionItemList)
                title.postValue(multiSelectionFilter.label)
            }
    }
}
