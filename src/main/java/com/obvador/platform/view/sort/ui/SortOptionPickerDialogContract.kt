package com.obvador.platform.view.sort.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Sort option picker dialog contract.
 */
interface SortOptionPickerDialogContract : KoinAware {

    /**
     * Create the sort option picker dialog.
     *
     * @param modifier [Modifier]
     * @param showDialog [MutableState]
     * @param sortOptions [List] of [UiSortOption]
     * @param selectedSortOption [UiSortOption].
     * @param onClickPositiveButton the action when the positive button is clicked.
     *
     */
    @Composable
    fun Content(
        modifier: Modifier,
        showDialog: MutableState<Boolean>,
        sortOptions: List<UiSortOption>,
        selectedSortOption: (UiSortOption) -> Unit,
        onClickPositiveButton: () -> Unit
    )
}
