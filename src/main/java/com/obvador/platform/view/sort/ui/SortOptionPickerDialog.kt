package com.obvador.platform.view.sort.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.obvador.platform.view.sort.model.UiSortOption
import org.koin.java.KoinJavaComponent

/**
 * Sort option picker dialog using Poq compose dialog.
 */
@Composable
fun showSortOptionPickerDialog(
    modifier: Modifier = Modifier,
    showDialog: MutableState<Boolean>,
    sortOptions: List<UiSortOption>,
    selectedSortOption: (UiSortOption) -> Unit,
    onClickPositiveButton: () -> Unit
) = KoinJavaComponent.getKoin().get<SortOptionPickerDialogContract>()
    .Content(
        modifier = modifier,
        showDialog = showDialog,
        sortOptions = sortOptions,
        selectedSortOption = selectedSortOption,
        onClickPositiveButton = onClickPositiveButton
    )
