/*
 * Keeps the story progress timer in step with UI state, so the timer advances only while the
 * current card can play and pauses otherwise. setUp registers the finish callback, then collects
 * states until the flow ends. It resets progress only when the current card's id changes, so other
 * state changes resume the same card where it paused.
 */
package com.obvador.platform.view.content.stories.timer

import com.obvador.platform.view.content.stories.model.UiStoriesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Takes care of the stories timer.
 *
 * @property poqTimer The timer to be applied into the stories.
 */
public class PoqStoriesTimer(
    private val poqTimer: PoqTimer
) : StoriesTimer {
    override val progress: StateFlow<Float> = poqTimer.progress

    private fun applyState(uiStoriesState: UiStoriesState) {
        val shouldStartTimer = uiStoriesState.isViewResumed && !uiStoriesState.isManuallyPaused && !uiStoriesState.isCarouselShowing
        val isCardReady = uiStoriesState.uiStory?.currentCard?.isResourceReady == true
        val duration = uiStoriesState.uiStory?.currentCard?.duration
        // A null isAutoplay counts as autoplay. Any failed condition pauses through stop, which
        // keeps progress for a later resume.
        if (!shouldStartTimer || !isCardReady || duration == null || uiStoriesState.uiStory?.isAutoplay == false) {
            poqTimer.stop()
            return
        }

        // Resumes from saved progress: a 6000 ms card at progress 0.25 restarts with 4500 ms left.
        poqTimer.start(
            totalDuration = duration,
            remainingDuration = (duration.inWholeMilliseconds * (1F - poqTimer.progress.value)).toDouble()
                .toDuration(DurationUnit.MILLISECONDS)
        )
    }

    override fun onStateChanged(uiStoriesState: UiStoriesState) {
        // Cancelling first resets progress to 0, so applyState starts the card from its full
        // duration.
        poqTimer.cancel()
        this.applyState(uiStoriesState)
    }

    override suspend fun setUp(
        uiStoriesState: Flow<UiStoriesState>,
        timerFinished: () -> Unit
    ) {
        poqTimer.setOnFinished(timerFinished)
        var previousState = UiStoriesState()
        uiStoriesState.collect { newState ->
            val previousStoryItemId = previousState.uiStory?.currentCard?.id
            val currentStoryItemId = newState.uiStory?.currentCard?.id

            if (previousStoryItemId != currentStoryItemId) {
                poqTimer.cancel()
            }

            applyState(newState)
            previousState = newState
        }
    }
}
