/*
 * Sort-option screen state: callers push domain options, mark one selected by id, and observe the
 * resulting UI list.
 */
package com.obvador.platform.view.sort.viewmodel

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.model.UiSortOption
import kotlinx.coroutines.flow.StateFlow

interface SortViewModel {

    val sortOptionsFlow: StateFlow<List<UiSortOption>>

    fun updateSortOptions(sortOptions: List<SortOption>)

    fun selectSortOption(id: String)
}
