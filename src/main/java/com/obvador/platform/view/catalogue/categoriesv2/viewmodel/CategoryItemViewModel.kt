/*
 * Describes one category row: LiveData for its text, depth and flags, filled by bind, with onClick
 * as the tap handler.
 */
package com.obvador.platform.view.catalogue.categoriesv2.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

interface CategoryItemViewModel {

    val name: LiveData<String>

    val description: LiveData<String>

    val level: LiveData<Int>

    val hasSelectedChild: LiveData<Boolean>

    val isSelectable: LiveData<Boolean>

    fun bind(uiCategory: UiCategory)

    fun onClick()

    val isExpandable: LiveData<Boolean>
}
