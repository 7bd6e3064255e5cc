/*
 * Declares a dialog contract that takes a title, a subtitle, nullable action text, accept and
 * cancel callbacks, and input content from the caller.
 */
package com.obvador.platform.core.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

interface PoqDialog : KoinAware {
    /**
     * The caller and the implementation share isDialogOpenState as one MutableState, so either
     * side can change it.
     */
    @Composable
    fun showDialog(
        modifier: Modifier,
        isDialogOpenState: MutableState<Boolean>,
        title: String,
        subtitle: String,
        actionText: String?,
        onAccept: () -> Unit,
        onCancelClick: () -> Unit,
        inputContent: @Composable () -> Unit,
    )
}
