/*
 * Draws a story card's action as the app's primary button, passing label, modifier and click
 * straight through; the class is open, so an app can subclass it and override renderAction.
 */
package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButton

/**
 * [StoriesActionComponent] implementation: the app's primary button.
 */
open class PoqStoriesAction : StoriesActionComponent {

    /**
     * @see StoriesActionComponent.renderAction
     */
    @Composable
    override fun renderAction(modifier: Modifier, label: String, onClick: () -> Unit) {
        PoqPrimaryButton(label = label, modifier = modifier, onClick = onClick)
    }
}
