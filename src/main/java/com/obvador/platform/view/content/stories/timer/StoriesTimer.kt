package com.obvador.platform.view.content.stories.timer

import com.obvador.platform.view.content.stories.model.UiStoriesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A timer utility class for the PoqStory Platform.
 */
public interface StoriesTimer {

    /**
     * A [StateFlow] of float values between 0 to 1 representing the relative progress of the timer.
     */
    public val progress: StateFlow<Float>

    /**
     * Mutates the timer that keeps track of the progress.
     *
     * @param uiStoriesState The state used to restart the timer.
     */
    public fun onStateChanged(uiStoriesState: UiStoriesState)

    /**
     * Sets up the timer to get different events from some [uiStoriesState].
     *
     * @param uiStoriesState The state used to restart the timer.
     * @param timerFinished Represents a callback to perform some action when
     * the [PoqStoriesTimer] is finished.
     */
    public suspend fun setUp(
        uiStoriesState: Flow<UiStoriesState>,
        timerFinished: () -> Unit
    )
}
