/*
 * Declares the dialog contract that is resolved through Koin; ComposeUiDi binds
 * PoqDialogComponentImpl to it under both keys.
 */
package com.obvador.platform.core.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Draws the dialog that [PoqDialog] shows while [showDialog] holds true.
 */
interface PoqDialogComponent : KoinAware {
    /**
     * showDialog is read and written: the caller sets it true to open, and PoqDialogComponentImpl
     * sets it false before calling onConfirm or onDismiss.
     */
    @Composable
    fun render(
        modifier: Modifier,
        showDialog: MutableState<Boolean>,
        title: String,
        confirmText: String,
        dismissText: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit
    )
}
