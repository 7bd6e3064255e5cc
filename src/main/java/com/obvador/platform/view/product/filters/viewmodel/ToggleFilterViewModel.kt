package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Provides access to an toggle filter element
 *
 */
internal interface ToggleFilterViewModel {
    /**
     * Sets the toggle filter whose state title and isEnabled expose.
     */
    fun setFilter(uiFilter: FilterItem.ToggleFilterItem)
    /**
     * Sets whether that toggle filter is enabled.
     */
    fun setEnabled(enabled: Boolean)
    /**
     * LiveData with filter title
     */
    val title: LiveData<String>

    /**
     * LiveData with filter enable state
     */
    val isEnabled: LiveData<Boolean>
}
