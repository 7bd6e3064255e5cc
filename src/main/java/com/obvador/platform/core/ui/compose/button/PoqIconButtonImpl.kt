/*
 * Draws an icon button sized at 48dp, with a coloured Card underneath, a loading spinner and a
 * tint taken from the app style. IconPainterButton does the drawing. It reads the icon button
 * style from AppStyleHolder's composition local, then stacks a Card and an IconButton inside a
 * Box. While loading, it shows ProgressIndicator in place of the icon. IconVectorButton turns an
 * ImageVector into a painter and passes it to PoqIconButton. Subclasses can override
 * ProgressIndicator to change the loading visual.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.AppStyleHolder
import com.obvador.platform.core.ui.compose.toComposeColor

open class PoqIconButtonImpl : PoqIconButtonProvider {
    @Composable
    override fun IconPainterButton(
        painter: Painter,
        contentDescription: String,
        modifier: Modifier,
        enabled: Boolean,
        tint: Color?,
        isTransparentBackground: Boolean,
        color: Color,
        isLoading: Boolean,
        onClick: () -> Unit
    ) {
        // Because this is read from the composition local, the default tints follow whatever app
        // style is provided above this composable.
        val currentAppStyleButton = AppStyleHolder.appStyleLocal.current.buttons.icon

        // The Box stacks the background Card and the IconButton, and its scope provides the align
        // modifiers used by both children.
        Box(modifier = modifier.size(48.dp)) {
            Card(
                modifier = Modifier
                    .run {
                        // With a transparent background, the card shrinks to a 36dp circle centred
                        // in the box, so the colour shows only as a circle behind the icon.
                        // Otherwise this returns the bare Modifier, with no size, shape or
                        // alignment added here.
                        when {
                            isTransparentBackground -> {
                                size(36.dp)
                                    .clip(shape = CircleShape)
                                    .align(Alignment.Center)
                            }
                            else -> this
                        }
                    },
                backgroundColor = color
            ) {}

            // Clicks are blocked while loading as well as when disabled. For example, enabled=true
            // with isLoading=true gives the IconButton enabled=false.
            IconButton(
                modifier = Modifier.size(48.dp, 48.dp).align(Alignment.Center),
                onClick = onClick,
                enabled = !isLoading && enabled
            ) {
                // The spinner replaces the icon entirely, so the icon and its tint logic are
                // composed only when isLoading is false.
                when {
                    isLoading -> {
                        ProgressIndicator()
                    }
                    else -> {
                        Icon(
                            painter = painter,
                            contentDescription = contentDescription,
                            tint = when (tint) {
                                // With no caller tint, the colour comes from the style's text
                                // colours. The choice depends on enabled alone, because the
                                // loading case never reaches this branch.
                                null -> {
                                    when {
                                        enabled -> {
                                            currentAppStyleButton.text.color.toComposeColor()
                                        }
                                        else -> {
                                            currentAppStyleButton.text.disabledColor.toComposeColor()
                                        }
                                    }
                                }
                                else -> when {
                                    enabled -> {
                                        tint
                                    }
                                    else -> {
                                        tint.copy(
                                            alpha = ContentAlpha.disabled
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun IconVectorButton(
        imageVector: ImageVector,
        contentDescription: String,
        modifier: Modifier,
        enabled: Boolean,
        tint: Color?,
        isTransparentBackground: Boolean,
        color: Color,
        isLoading: Boolean,
        onClick: () -> Unit
    ) {
        // rememberVectorPainter keeps one painter across recompositions for the same vector. Every
        // other argument goes to PoqIconButton unchanged.
        PoqIconButton(
            painter = rememberVectorPainter(imageVector),
            contentDescription = contentDescription,
            modifier = modifier,
            enabled = enabled,
            tint = tint,
            isTransparentBackground = isTransparentBackground,
            isLoading = isLoading,
            color = color,
            onClick = onClick
        )
    }
    /**
     * This is open so subclasses can replace the loading visual. The default is a 24dp circular
     * indicator with a 2dp stroke, tagged for lookup in UI tests.
     */
    @Composable
    protected open fun ProgressIndicator() {
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .testTag("progress circular indicator"),
            strokeWidth = 2.dp
        )
    }
}
