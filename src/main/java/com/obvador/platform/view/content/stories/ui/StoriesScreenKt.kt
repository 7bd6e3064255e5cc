package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import com.obvador.platform.view.content.stories.model.UiStoriesState
import org.koin.java.KoinJavaComponent

/**
 * Composable that delegates the rendering of the Stories UI to [StoriesScreenComponent]
 * @param uiStoriesState: The stories data that will be used for rendering and behaviors like
 * setting the image for the selected stories
 * @param progress: The progress of the stories, to advance the progressbar and the stories flow
 * @param closeAction: The action to perform when the close button is clicked
 * @param imageReady: Callback to notify the caller that the image for the current story has
 * been loaded, so that effect can be fired
 * @param onClickAction: What action will happen when clicking in the top bar's action
 * @param onClickBack: What action will happen when clicking in the left side of the flow
 * @param onClickForward: What action will happen when clicking in the right side of the flow
 * @param durationCallback: Callback to notify the caller that the stories has just started
 * playing, so that any side-effects can be fired.
 * @param isPlayingCallback: Callback to notify the caller that the stories has finished,
 * so that any side-effects can be fired.
 * @param reset: callback to notify the caller that the stories has already been reset,
 * so that we can reset any state they might be holding.
 */
@Composable
fun StoriesScreen(
    uiStoriesState: UiStoriesState,
    progress: Float,
    closeAction: () -> Unit,
    imageReady: (String) -> Unit,
    onClickAction: () -> Unit,
    onClickBack: () -> Unit,
    onClickForward: () -> Unit,
    durationCallback: (String, Long) -> Unit,
    isPlayingCallback: (String, Boolean) -> Unit,
    reset: (() -> Unit) -> Unit
) {
    // The screen implementation is looked up from Koin on every recomposition. get() throws if no
    // StoriesScreenComponent is registered, so swapping the Koin binding replaces the whole
    // stories UI.
    val component: StoriesScreenComponent = KoinJavaComponent.getKoin().get()
    // Every argument is forwarded unchanged, and this function keeps no state of its own.
    // Progress, timing, image loading and reset handling are left to the bound component and the
    // callbacks it is given.
    component.renderScreen(
        uiStoriesState = uiStoriesState,
        progress = progress,
        closeAction = closeAction,
        imageReady = imageReady,
        onClickAction = onClickAction,
        onClickBack = onClickBack,
        onClickForward = onClickForward,
        durationCallback = durationCallback,
        isPlayingCallback = isPlayingCallback,
        reset = reset
    )
}
