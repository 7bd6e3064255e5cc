package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.obvador.platform.core.ui.compose.KoinAware

/** Contract to implement a message screen. */
public interface MessageScreenContract : KoinAware {
    /**
     * Shows a message screen.
     *
     * @param modifier the view modifier
     * @param painter the image to show
     * @param title the title to display
     * @param description the description to display
     * @param action the action to execute
     */
    @Composable
    public fun Show(
        modifier: Modifier,
        painter: Painter?,
        title: String?,
        description: String?,
        action: Pair<String, () -> Unit>?
    )
}
