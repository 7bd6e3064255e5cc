package com.obvador.platform.core.ui.compose.screen.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The [content] of a screen that is being updated, under a running linear progress bar.
 */
@Composable
fun LinearUpdateScreen(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        content()
    }
}
