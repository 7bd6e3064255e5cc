/*
 * Wraps a Material outlined text field whose text and error live in caller-owned MutableState, so
 * the caller reads the input and sets or clears the error from outside the composable.
 */
package com.obvador.platform.core.ui.compose.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * A text field that keeps its text in [textState] and shows [errorMessage] under it when there is one.
 */
@Composable
fun PoqTextField(
    modifier: Modifier = Modifier,
    textState: MutableState<String>,
    hint: String,
    errorMessage: MutableState<String?>,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false
) {
    // Read once per composition; setting errorMessage to null removes both the red outline and the
    // caption below.
    val error = errorMessage.value
    Column {
        // The caller's modifier goes to the field, not the column, and each keystroke writes
        // straight into textState, which recomposes the field with the new value.
        OutlinedTextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = modifier,
            label = { Text(text = hint) },
            isError = error != null,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine
        )
        if (error != null) {
            // The caption uses the theme's error colour so it matches the outline.
            Text(text = error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
