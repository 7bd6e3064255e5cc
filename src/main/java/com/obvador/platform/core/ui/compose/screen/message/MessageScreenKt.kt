package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import org.koin.java.KoinJavaComponent

@Composable
/**
 * Shows a message screen using Koin DI with customizable parameters.
 *
 * @param modifier The [modifier] to be applied to the message screen.
 * @param painter The image to show. Default is null.
 * @param title The title for the message screen. Default is null.
 * @param description The description for the message screen. Default is null.
 * @param action The action to show. Default is null.
 */
public fun MessageScreen(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    title: String? = null,
    description: String? = null,
    action: Pair<String, () -> Unit>? = null
) {
    // Every argument is passed through unchanged, nulls included. The registered
    // MessageScreenContract decides how to lay out absent parts. Koin's get throws if no
    // implementation is registered.
    KoinJavaComponent.getKoin().get<MessageScreenContract>().Show(
        modifier = modifier,
        painter = painter,
        title = title,
        description = description,
        action = action
    )
}
