/*
 * Renders the sort picker as a dialog whose body lists one button per UI sort option. Each
 * button's highlight comes from that option's isSelected flag, and taps are reported through the
 * selectedSortOption callback. Confirming the dialog calls onClickPositiveButton. The caller owns
 * the showDialog state that controls whether the dialog is visible.
 */
package com.obvador.platform.view.sort.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obvador.platform.core.ui.compose.button.PoqButton
import com.obvador.platform.core.ui.compose.dialog.PoqDialog
import com.obvador.platform.view.sort.R
import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Poq sort option picker dialog about how to implement a compose component.
 */
class PoqSortOptionPickerDialog : SortOptionPickerDialogContract {

    @Composable
    override fun Content(
        modifier: Modifier,
        showDialog: MutableState<Boolean>,
        sortOptions: List<UiSortOption>,
        selectedSortOption: (UiSortOption) -> Unit,
        onClickPositiveButton: () -> Unit
    ) {
        PoqDialog(
            showDialog = showDialog,
            title = stringResource(R.string.sort_label),
            onConfirm = onClickPositiveButton
        ) {
            Column {
                // Buttons follow list order. The dialog only reports the tapped option and never
                // changes isSelected itself, so the highlight moves only when the caller supplies
                // an updated list.
                sortOptions.forEach { sortOption ->
                    PoqButton(
                        text = sortOption.title,
                        isSelected = sortOption.isSelected,
                        onClick = { selectedSortOption(sortOption) }
                    )
                }
            }
        }
    }
}
