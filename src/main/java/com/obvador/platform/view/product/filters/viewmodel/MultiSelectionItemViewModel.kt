package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * Provides access to an multi selection filter element
 */
internal interface MultiSelectionItemViewModel {
    /**
     * Set [UiFilterMultiSelectionItem] from view
     */
    fun setItem(item: UiFilterMultiSelectionItem)

    /**
     * Get LiveData for [UiFilterMultiSelectionItem] title
     */
    val title: LiveData<String>

    /**
     * Get LiveData for [UiFilterMultiSelectionItem] checked state
     */
    val isChecked: LiveData<Boolean>

    /**
     * Set if [UiFilterMultiSelectionItem] is checked
     */
    fun setChecked(checked: Boolean)
}
