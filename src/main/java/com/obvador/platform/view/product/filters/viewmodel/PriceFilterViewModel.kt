package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Provides access to [FilterItem.PriceFilterItem] info
 *
 */
internal interface PriceFilterViewModel {
    /**
     * LiveData with the value of the filter selection state
     */
    val isSelectable: LiveData<Boolean>

    /**
     * LiveData with the selected values of [FilterItem.PriceFilterItem]
     */
    val range: LiveData<IntRange>

    /**
     * Set the selected values of the current filter
     */
    fun setSelectedRange(selectedPrice: IntRange)

    /**
     * LiveData with the available values of [FilterItem.PriceFilterItem]
     */
    val selectedRange: LiveData<IntRange>

    /**
     * Publishes the filter's ranges, selected state and currency sign. setSelectedRange and reset
     * do nothing until this has run.
     */
    fun setFilter(uiFilter: FilterItem.PriceFilterItem)
    val currencySign: LiveData<String>
    fun reset()
}
