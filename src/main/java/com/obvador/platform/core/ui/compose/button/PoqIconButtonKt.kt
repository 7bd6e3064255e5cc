/*
 * Two composable entry points for an icon button, one taking an ImageVector and one a Painter.
 * Each resolves a PoqIconButtonProvider from the global Koin container and passes every argument
 * to it unchanged, so all drawing is done by whatever provider is bound. The default color is read
 * from the icon button style in the AppStyleHolder composition local, so it follows the style
 * provided nearest above the call site.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import com.obvador.platform.core.ui.compose.AppStyleHolder
import com.obvador.platform.core.ui.compose.toComposeColor
import org.koin.java.KoinJavaComponent

/**
 * The tint defaults to null, and an explicit color replaces the style default.
 */
@Composable
fun PoqIconButton(
    imageVector: ImageVector,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color? = null,
    isTransparentBackground: Boolean = false,
    color: Color = AppStyleHolder.appStyleLocal.current.buttons.icon.color.toComposeColor(),
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // The provider is looked up through Koin on every composition rather than cached, and Koin's
    // get throws here if no PoqIconButtonProvider is bound.
    KoinJavaComponent.getKoin().get<PoqIconButtonProvider>().IconVectorButton(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        isTransparentBackground = isTransparentBackground,
        color = color,
        isLoading = isLoading,
        onClick = onClick
    )
}

/**
 * Painter variant, which forwards the same arguments unchanged to IconPainterButton.
 */
@Composable
fun PoqIconButton(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color? = null,
    isTransparentBackground: Boolean = false,
    color: Color = AppStyleHolder.appStyleLocal.current.buttons.icon.color.toComposeColor(),
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    KoinJavaComponent.getKoin().get<PoqIconButtonProvider>().IconPainterButton(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        isTransparentBackground = isTransparentBackground,
        color = color,
        isLoading = isLoading,
        onClick = onClick
    )
}
