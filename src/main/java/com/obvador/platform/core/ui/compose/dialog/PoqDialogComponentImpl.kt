/*
 * Shows the alert dialog only while the shared flag is true, and clears the flag on every way out
 * before running the caller's callback.
 */
package com.obvador.platform.core.ui.compose.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * [PoqDialogComponent] as an alert dialog: the title, the content, and the confirm and dismiss
 * buttons, each of which closes it.
 */
class PoqDialogComponentImpl : PoqDialogComponent {
    @Composable
    override fun render(
        modifier: Modifier,
        showDialog: MutableState<Boolean>,
        title: String,
        confirmText: String,
        dismissText: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // Returning before AlertDialog is what hides the dialog; when the caller sets the flag,
        // recomposition reaches this check again.
        if (!showDialog.value) return
        // A tap outside or a back press goes through onDismissRequest, which, like the dismiss
        // button, clears the flag and then calls onDismiss. Because the flag is cleared first, a
        // callback that sets it true again leaves the dialog open.
        AlertDialog(
            onDismissRequest = { showDialog.value = false; onDismiss() },
            modifier = modifier,
            title = { Text(title) },
            text = content,
            confirmButton = { TextButton(onClick = { showDialog.value = false; onConfirm() }) { Text(confirmText) } },
            dismissButton = { TextButton(onClick = { showDialog.value = false; onDismiss() }) { Text(dismissText) } }
        )
    }
}
