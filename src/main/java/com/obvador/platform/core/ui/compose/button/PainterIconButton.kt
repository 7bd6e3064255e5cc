package com.obvador.platform.core.ui.compose.button

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * A [PoqIconButton] with a painter icon that shows whether it is [selected]: a selected icon takes
 * the theme's primary colour.
 */
@Composable
fun painterIconButton(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    PoqIconButton(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        enabled = enabled,
        tint = if (selected) MaterialTheme.colors.primary else null,
        onClick = onClick
    )
}
