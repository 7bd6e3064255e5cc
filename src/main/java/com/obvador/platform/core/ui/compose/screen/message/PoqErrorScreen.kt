/*
 * Renders errors by forwarding every argument unchanged to MessageScreen, which draws them through
 * the MessageScreenContract resolved from global Koin.
 */
package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Default [ErrorScreenContract] that shows the content as a [MessageScreen]. */
public class PoqErrorScreen : ErrorScreenContract {

    @Composable
    override fun Show(
        modifier: Modifier,
        painter: Painter?,
        title: String?,
        description: String?,
        action: Pair<String, () -> Unit>?
    ) {
        // ErrorScreen already defaults painter and message, but title and action can still be
        // null.
        MessageScreen(
            modifier = modifier,
            painter = painter,
            title = title,
            description = description,
            action = action
        )
    }
}
