/*
 * Declares the Koin-resolvable icon button contract in two forms, one taking a Painter and one
 * taking an ImageVector, with identical options for enabling, tinting, background, loading and
 * clicks.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import com.obvador.platform.core.ui.compose.KoinAware

interface PoqIconButtonProvider : KoinAware {
    /**
     * The tint is nullable, leaving the default colour to the implementation. Enabled and
     * isLoading are separate flags, so callers can mark a button loading without disabling it.
     */
    @Composable
    fun IconPainterButton(
        painter: Painter,
        contentDescription: String,
        modifier: Modifier,
        enabled: Boolean,
        tint: Color?,
        isTransparentBackground: Boolean,
        color: Color,
        isLoading: Boolean,
        onClick: () -> Unit
    )

    @Composable
    fun IconVectorButton(
        imageVector: ImageVector,
        contentDescription: String,
        modifier: Modifier,
        enabled: Boolean,
        tint: Color?,
        isTransparentBackground: Boolean,
        color: Color,
        isLoading: Boolean,
        onClick: () -> Unit
    )
}
