package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * Provides access to an multi selection filter element
 */
internal interface FilterItemViewModel {
    /**
     * Set [UiFilterMultiSelectionItem] from view
     */
    fun setItem(item: UiFilterMultiSelectionItem)

    /**
     * Get LiveData for [UiFilterMultiSelectionItem] title
     */
    val title: LiveData<String>

    /**
     * Hands the item given to setItem to the filter store. Does nothing before setItem.
     */
    fun remove()
}
