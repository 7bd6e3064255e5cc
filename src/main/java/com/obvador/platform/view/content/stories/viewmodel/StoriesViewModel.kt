/*
 * Contract for a stories player: callers load a carousel with setStoriesCarousel, drive playback
 * through the setters and the next, previous, action and close calls, and observe screen state,
 * card actions and playback progress as flows.
 */
package com.obvador.platform.view.content.stories.viewmodel

import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.view.content.stories.model.UiStoriesState
import com.obvador.platform.view.content.stories.model.UiStoryCardAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface StoriesViewModel {

    val uiState: StateFlow<UiStoriesState>
    val events: Flow<UiStoryCardAction>
    /**
     * A StateFlow, so collectors always get the latest progress value at once.
     */
    val progress: StateFlow<Float>

    /**
     * startFromPage defaults to 0, so playback opens on the first page unless told otherwise.
     */
    fun setStoriesCarousel(carousel: StoriesCarousel, cardsById: Int, startFromPage: Int = 0)
    fun trackStoryView(storyCardId: String, duration: Long)
    fun setAutoPlay(autoPlay: Boolean)
    fun setShowProgress(show: Boolean)
    fun setPaused(isPaused: Boolean)
    fun setMuted(isMuted: Boolean)
    fun onNextStory()
    fun onPreviousStory()

    /**
     * Runs the current card's action (an upward swipe on the card).
     */
    fun handleAction()
    fun onClose()
    fun setCardSelected(cardId: String, isSelected: Boolean)
}
