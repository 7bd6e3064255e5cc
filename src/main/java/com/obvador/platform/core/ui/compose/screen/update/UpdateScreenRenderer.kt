package com.obvador.platform.core.ui.compose.screen.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Interface for renderers that implement the update screen.
 * Implementations render the given [content] inside their own layout.
 */
interface UpdateScreenRenderer : KoinAware {
    /**
     * content needs a ColumnScope receiver, so implementations must invoke it from inside a
     * Column.
     */
    @Composable
    fun renderContent(
        modifier: Modifier,
        content: @Composable ColumnScope.() -> Unit
    )
}
