/*
 * Draws the stories top bar by passing the story, modifier and close callback to a component
 * resolved from Koin.
 */
package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.content.stories.model.StoryItem
import org.koin.java.KoinJavaComponent

@Composable
fun StoriesTopBar(
    uiStory: StoryItem,
    modifier: Modifier = Modifier,
    closeAction: () -> Unit
) {
    // Looked up from the global Koin container at each composition, not injected.
    val component = KoinJavaComponent.getKoin().get<PoqStoriesTopBarComponent>()
    component.render(uiStory, modifier, closeAction)
}
