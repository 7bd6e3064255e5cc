package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obvador.core.presentation.CoreDrawables
import com.obvador.core.presentation.PresentationStrings
import org.koin.java.KoinJavaComponent

/**
 * Shows an error screen using koin di with default values.
 *
 * @param modifier The [modifier] to be applied to the error screen.
 * @param painter The image to show.
 * @param title The title error screen.
 * @param message The message of the error screen.
 * @param action The action to show.
 */
@Composable
public fun ErrorScreen(
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(CoreDrawables.ErrorScreen),
    title: String? = null,
    message: String = stringResource(PresentationStrings.ApiGenericError),
    action: Pair<String, () -> Unit>? = null
) {
    // The default image and message come from resources, so the defaults are read during
    // composition. The title and action are null unless given. The message is passed on as the
    // contract's description.
    KoinJavaComponent.getKoin().get<ErrorScreenContract>().Show(
        modifier = modifier,
        painter = painter,
        title = title,
        description = message,
        action = action
    )
}
