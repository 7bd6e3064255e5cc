/*
 * Feeds a price range slider from a FilterItem.PriceFilterItem. setFilter caches the filter and
 * publishes its selectability, both of its ranges truncated from Float to Int, and the currency
 * sign from the current country config. range holds the selected values and selectedRange holds
 * the available bounds, as the interface documents. setSelectedRange and reset write an updated
 * copy to the shared FilterStore and leave this class's LiveData unchanged.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.store.FilterStore

/**
 * Implementation of [PriceFilterViewModel]
 *
 * Convenience for accessing and updating a price filter
 * @property filtersStore Filter store
 * @property getCurrentCountryConfig Country configuration use case
 */
internal class PriceFilterViewModelImpl(
        private val filtersStore: FilterStore,
        private val getCurrentCountryConfig: GetCountryConfig
) : PriceFilterViewModel {

    /**
     * Holds selected [FilterItem.PriceFilterItem]
     */
    val selectedFilter: MutableLiveData<FilterItem.PriceFilterItem> = MutableLiveData()

    override val isSelectable: MutableLiveData<Boolean> = MutableLiveData()

    override val range: MutableLiveData<IntRange> = MutableLiveData()

    override fun setSelectedRange(selectedPrice: IntRange) {
        // Does nothing until setFilter has run; Int bounds become Float again, so 10..50 is stored
        // as 10.0f..50.0f.
        selectedFilter.value?.let { filter ->
            filtersStore.updateFilter(filter.copy(selectedValues = selectedPrice.first.toFloat()..selectedPrice.last.toFloat()))
        }
    }

    override val selectedRange: MutableLiveData<IntRange> = MutableLiveData()

    override fun setFilter(uiFilter: FilterItem.PriceFilterItem) {
        selectedFilter.value = uiFilter
        isSelectable.value = uiFilter.isSelected
        range.value = uiFilter.selectedValues.toIntRange()
        selectedRange.value = uiFilter.availableValues.toIntRange()
        currencySign.value = getCurrentCountryConfig().currencySign
    }

    override val currencySign: MutableLiveData<String> = MutableLiveData<String>()

    override fun reset() {
        selectedFilter.value?.let { priceRangeFilter ->
            val priceRange = priceRangeFilter.availableValues
            // Sets the selection back to the full available range.
            filtersStore.updateFilter(priceRangeFilter.copy(selectedValues = priceRange))
        }
    }
}

/**
 * toInt truncates toward zero, so 9.99f..120.5f becomes 9..120.
 */
private fun ClosedFloatingPointRange<Float>.toIntRange() = start.toInt()..endInclusive.toInt()
