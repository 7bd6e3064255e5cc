/*
 * The default tertiary renderer, bound by ComposeUiDi under both of its keys; it draws a Material
 * TextButton holding the label.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A text-only button: the label alone, with no background.
 */
class PoqTertiaryButtonImpl : PoqTertiaryButtonRenderer {
    @Composable
    override fun renderTertiaryButton(label: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
        // With enabled false, TextButton ignores taps and draws itself disabled.
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Text(text = label)
        }
    }
}
