/*
 * Keeps the UI sort list in one state flow that starts empty; updateSortOptions replaces it with
 * freshly mapped domain options, and selectSortOption rewrites the current list through the
 * selection mapper.
 */
package com.obvador.platform.view.sort.viewmodel

import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionsMapper
import com.obvador.platform.view.sort.mapper.SortOptionSelectionMapper
import com.obvador.platform.view.sort.model.UiSortOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SortViewModelImpl(
    private val domainToUiSortOptionListMapper: DomainToUiSortOptionsMapper,
    private val updateSelectedUiSortOption: SortOptionSelectionMapper
) : DisposableViewModel(),
    SortViewModel {

    private val mutableSortOptions = MutableStateFlow<List<UiSortOption>>(emptyList())

    override val sortOptionsFlow = mutableSortOptions

    override fun updateSortOptions(sortOptions: List<SortOption>) {
        sortOptionsFlow.update { domainToUiSortOptionListMapper.mapSortOptions(sortOptions) }
    }

    override fun selectSortOption(id: String) {
        // Works on whatever the flow holds right now, so selecting before any updateSortOptions
        // call hands an empty list to the mapper.
        sortOptionsFlow.update { options ->
            updateSelectedUiSortOption.markSelectedSortOption(options, id)
        }
    }
}
