/*
 * Renders the empty state by passing every argument unchanged to MessageScreen, so its look comes
 * from whichever MessageScreenContract the global Koin container supplies.
 */
package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Default [EmptyScreenContract] that shows the content as a [MessageScreen]. */
public class PoqEmptyScreen : EmptyScreenContract {

    @Composable
    override fun Show(
        modifier: Modifier,
        painter: Painter?,
        title: String?,
        description: String?,
        action: Pair<String, () -> Unit>?
    ) {
        // Nulls pass through as they are, although EmptyScreen itself only supplies non-null
        // values.
        MessageScreen(
            modifier = modifier,
            painter = painter,
            title = title,
            description = description,
            action = action
        )
    }
}
