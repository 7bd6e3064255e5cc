package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * API definition to display an action for the stories
 */
interface StoriesActionComponent : KoinAware {

    /**
     * @param modifier: Modifier to use when drawing the Button component
     * @param label: The string text to display on the button
     * @param onClick: Lambda to be executed when the action is clicked
     */
    @Composable
    fun renderAction(
        modifier: Modifier,
        label: String,
        onClick: () -> Unit
    )
}
