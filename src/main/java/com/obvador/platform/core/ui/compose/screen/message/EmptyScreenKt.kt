package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import org.koin.java.KoinJavaComponent

/**
 * Shows an empty screen using koin di.
 *
 * @param modifier The [modifier] to be applied to the empty.
 * @param painter The image to show.
 * @param title The title empty.
 * @param description The description of the empty.
 * @param action The action to show.
 */
@Composable
public fun EmptyScreen(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    description: String,
    action: Pair<String, () -> Unit>
) {
    // The contract is looked up in the global Koin container on every recomposition. Koin's get
    // throws if no EmptyScreenContract is registered.
    KoinJavaComponent.getKoin().get<EmptyScreenContract>().Show(
        modifier = modifier,
        painter = painter,
        title = title,
        description = description,
        action = action
    )
}
