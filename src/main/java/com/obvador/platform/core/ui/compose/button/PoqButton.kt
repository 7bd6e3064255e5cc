/*
 * Draws one labelled radio option: a text button holding the radio mark and the text side by side,
 * vertically centred.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A choice among others: its radio mark shows whether it is the selected one.
 */
@Composable
fun PoqButton(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The mark gets the same onClick as the button, so tapping either the mark or the
            // label calls it; the caller must flip isSelected for the mark to change.
            RadioButton(selected = isSelected, onClick = onClick)
            Text(text = text)
        }
    }
}
