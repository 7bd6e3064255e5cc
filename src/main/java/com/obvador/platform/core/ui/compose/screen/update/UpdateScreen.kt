package com.obvador.platform.core.ui.compose.screen.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

/**
 * Update screen composable that delegates rendering to the [UpdateScreenRenderer]
 * resolved from the Koin root scope.
 */
@Composable
fun UpdateScreen(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Looked up on every recomposition; Koin throws when no UpdateScreenRenderer is bound.
    KoinJavaComponent.getKoin().get<UpdateScreenRenderer>()
        .renderContent(modifier, content)
}
