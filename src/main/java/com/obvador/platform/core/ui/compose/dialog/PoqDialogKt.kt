/*
 * Exposes a dialog composable that passes all its arguments, in order, to whichever
 * PoqDialogComponent Koin resolves. Callers never choose the implementation. The confirm and
 * dismiss labels default to localized strings, and both callbacks default to doing nothing.
 */
package com.obvador.platform.core.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obvador.core.presentation.PresentationStrings
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Poq Dialog global component. Displays a dialog with the given content
 * through the dialog implementation registered in Koin.
 */
@Composable
fun PoqDialog(
    modifier: Modifier = Modifier,
    showDialog: MutableState<Boolean>,
    title: String,
    confirmText: String = stringResource(PresentationStrings.confirm),
    dismissText: String = stringResource(PresentationStrings.cancel),
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The component is looked up again on each recomposition. showDialog is handed over as
    // MutableState, so the implementation can both read and change whether the dialog is visible.
    getKoin().get<PoqDialogComponent>().render(
        modifier,
        showDialog,
        title,
        confirmText,
        dismissText,
        onConfirm,
        onDismiss,
        content
    )
}
