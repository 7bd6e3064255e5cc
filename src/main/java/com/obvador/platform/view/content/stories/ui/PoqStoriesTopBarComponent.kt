package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.stories.model.StoryItem

/**
 * API definition to display the necessary UI in the top bar of the stories flow
 */
interface PoqStoriesTopBarComponent : KoinAware {

    /**
     * @param uiStory: The story to extract image, title, and aspect ratio (depends on whether it
     * is a square or circular story) and sets this to the Image components of this composable.
     * @param modifier: Modifier to use in the upper TopAppBar composable
     * @param closeAction: The action to perform when the close button is pressed
     */
    @Composable
    fun render(
        uiStory: StoryItem,
        modifier: Modifier,
        closeAction: () -> Unit
    )
}
