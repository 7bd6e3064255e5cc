/*
 * Drives a stories viewer: it holds the domain carousel, maps the current story and card into a
 * UiStoriesState held in a MutableStateFlow, and moves forward or back through GetNextStoryCard
 * and GetPreviousStoryCard. One-shot navigation results such as ShowHome, Dismiss or a card's
 * action go out through a buffered channel exposed as a flow. Each story shown is marked seen in a
 * fire-and-forget coroutine. setStoriesCarousel must run first, because navigation returns early
 * while the carousel is null and the timer's auto-advance callback is registered there.
 */
package com.obvador.platform.view.content.stories.viewmodel

import androidx.lifecycle.viewModelScope
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.stories.domain.analytics.StoriesTracker
import com.obvador.platform.component.stories.domain.interactor.GetNextStoryCard
import com.obvador.platform.component.stories.domain.interactor.GetPreviousStoryCard
import com.obvador.platform.component.stories.domain.interactor.MarkStorySeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryActionMapper
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryMapper
import com.obvador.platform.view.content.stories.model.StoryCard
import com.obvador.platform.view.content.stories.model.StoryItem
import com.obvador.platform.view.content.stories.model.UiStoriesState
import com.obvador.platform.view.content.stories.model.UiStoryCardAction
import com.obvador.platform.view.content.stories.timer.StoriesTimer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PoqStoriesViewModel(
    private val domainToUiStoryMapper: DomainToUiStoryMapper,
    private val getPreviousStoryCard: GetPreviousStoryCard,
    private val getNextStoryCard: GetNextStoryCard,
    private val storiesTimer: StoriesTimer,
    private val storiesActionToEventMapper: DomainToUiStoryActionMapper,
    private val storiesTracker: StoriesTracker,
    private val setStoryAsSeen: MarkStorySeen
) : DisposableViewModel(), StoriesViewModel {

    /**
     * Stays null until setStoriesCarousel runs, and the navigation methods do nothing until then.
     */
    private var carousel: StoriesCarousel? = null
    override val uiState: MutableStateFlow<UiStoriesState> = MutableStateFlow(UiStoriesState())
    /**
     * trySend never suspends the caller, and with a BUFFERED channel an event is dropped if the
     * buffer is full; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<UiStoryCardAction>(Channel.BUFFERED)
    override val events = eventChannel.receiveAsFlow()
    override val progress = storiesTimer.progress

    /**
     * @param storiesCarousel carousel of stories
     * @param storyIndex index of the story to be displayed
     * @param cardIndex index of the card inside the story to be displayed
     */
    override fun setStoriesCarousel(
        storiesCarousel: StoriesCarousel,
        storyIndex: Int,
        cardIndex: Int
    ) {
        carousel = storiesCarousel
        uiState.update {
            // storyIndex and cardIndex must be valid positions in the carousel, or the list
            // lookups throw IndexOutOfBoundsException.
            val story = domainToUiStoryMapper.toUiStory(
                storiesCarousel.stories[storyIndex],
                storyIndex,
                storiesCarousel.stories[storyIndex].cards[cardIndex]
            )
            storiesTracker.trackOpen(story.title, story.currentCard.title)
            // The seen-marking runs in viewModelScope and is not awaited, so the state update does
            // not wait for it and it is cancelled if the scope ends first.
            viewModelScope.launch {
                setStoryAsSeen.markSeen(StorySeen(story.id))
            }
            it.copy(uiStory = story)
        }
        // The timer moves on to the next card through this callback
        viewModelScope.launch {
            // The timer gets the state flow itself, and the lambda advances the card when a card's
            // time runs out; it tracks with trackAutoOpen, while a manual tap in onNextStory uses
            // trackOpen.
            storiesTimer.setUp(uiState) {
                nextStoryCard { storiesTracker.trackAutoOpen(it.title, it.currentCard.title) }
            }
        }
    }

    override fun onClose() {
        eventChannel.trySend(UiStoryCardAction.ShowHome)
    }

    override fun onNextStory() {
        nextStoryCard { storiesTracker.trackOpen(it.title, it.currentCard.title) }
    }

    private fun nextStoryCard(onCard: (StoryItem) -> Unit) {
        viewModelScope.launch {
            // Copying the property into a local lets the null check smart-cast it for the rest of
            // the block.
            carousel.let { carousel ->
                if (carousel == null) return@launch

                // Positions are recovered by id lookups on the current UI state, so that state
                // must hold a story and card from this carousel; a miss gives -1, and stories[-1]
                // throws.
                val storyIndex = indexOfCurrentStory(carousel)
                val cardIndex = indexOfCard(carousel, storyIndex)

                // A non-null result pairs the target story (first) with its card (second), while
                // null means there is no card after the current one.
                val next = getNextStoryCard(carousel, storyIndex, cardIndex)
                if (next == null) {
                    // Last card reached
                    eventChannel.trySend(UiStoryCardAction.ShowHome)
                } else {
                    uiState.update {
                        // The story index is looked up again because the next card may belong to a
                        // different story than the current one.
                        val story = domainToUiStoryMapper.toUiStory(
                            next.first,
                            indexOfStory(carousel, next.first.id),
                            next.second
                        )

                        // The tracking callback receives the destination story, not the one being
                        // left.
                        onCard(story)
                        viewModelScope.launch {
                            val params = StorySeen(story.id)
                            setStoryAsSeen.markSeen(params)
                        }

                        it.copy(uiStory = story)
                    }
                }
            }
        }
    }

    /**
     * Linear search by id that returns -1 when nothing matches; a null storyId matches only a
     * story whose id is null.
     */
    private fun indexOfStory(carousel: StoriesCarousel, storyId: String?) = carousel.stories
        .indexOfFirst { it.id == storyId }

    private fun indexOfCurrentStory(carousel: StoriesCarousel) = indexOfStory(carousel, uiState.value.uiStory?.id)

    private fun indexOfCard(carousel: StoriesCarousel, storyIndex: Int) = carousel
        .stories[storyIndex].cards.indexOfFirst {
            // Compares each card with the id of the card now on screen.
            it.id == uiState.value.uiStory?.currentCard?.id
        }

    /**
     * Sends an event only when a story is shown and its current card has an action; otherwise
     * nothing is emitted.
     */
    override fun handleAction() {
        uiState.value.uiStory?.currentCard?.let { storyCard ->
            val action = storyCard.action
            if (action != null) {
                eventChannel.trySend(
                    storiesActionToEventMapper.toUiStoryCardAction(
                        storyCardAction = action,
                        storyCardTitle = storyCard.title
                    )
                )
            }
        }
    }

    override fun onPreviousStory() {
        viewModelScope.launch {
            carousel.let { carousel ->
                if (carousel == null) return@launch

                val storyIndex = indexOfCurrentStory(carousel)
                val cardIndex = indexOfCard(carousel, storyIndex)

                // Same lookup as in nextStoryCard but going backwards, where null means the
                // current card is the first one.
                val previous = getPreviousStoryCard(carousel, storyIndex, cardIndex)
                if (previous == null) {
                    // First card reached
                    storiesTimer.onStateChanged(uiState.value)
                    eventChannel.trySend(UiStoryCardAction.Dismiss)
                } else {
                    uiState.update {
                        val story = domainToUiStoryMapper.toUiStory(
                            previous.first,
                            indexOfStory(carousel, previous.first.id),
                            previous.second
                        )
                        viewModelScope.launch {
                            setStoryAsSeen.markSeen(StorySeen(story.id))
                        }
                        it.copy(uiStory = story)
                    }
                }
            }
        }
    }

    /**
     * Changes the state only when the reported id is still the current card and that card is a
     * video; for example, 15000 becomes a 15-second videoDuration.
     */
    override fun trackStoryView(storyCardId: String, duration: Long) {
        uiState.update {
            it.uiStory?.let { uiStory ->
                if (uiStory.currentCard.id == storyCardId) {
                    val currentCard = uiStory.currentCard
                    if (currentCard is StoryCard.Video) {
                        return@update it.copy(
                            uiStory = uiStory.withCurrentCard(
                                currentCard.copy(videoDuration = duration.milliseconds)
                            )
                        )
                    }
                }
            }
            it
        }
    }

    /**
     * The update is ignored if the id no longer matches the current card, so a late report from a
     * card already left cannot mark the new card.
     */
    override fun setCardSelected(storyCardId: String, selected: Boolean) {
        uiState.update {
            it.uiStory?.let { uiStory ->
                if (uiStory.currentCard.id == storyCardId) {
                    return@update it.copy(
                        uiStory = uiStory.withCurrentCard(uiStory.currentCard.withResourceReady(selected))
                    )
                }
            }
            it
        }
    }

    override fun setMuted(muted: Boolean) {
        // The flag is stored inverted: muted = true gives isSoundEnabled = false.
        uiState.update { it.copy(isSoundEnabled = !muted) }
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        // autoPlay is stored in the isCarouselShowing field.
        uiState.update { it.copy(isCarouselShowing = autoPlay) }
    }

    override fun setPaused(paused: Boolean) {
        uiState.update { it.copy(isManuallyPaused = paused) }
    }

    override fun setShowProgress(showProgress: Boolean) {
        // showProgress is stored in the isViewResumed field.
        uiState.update { it.copy(isViewResumed = showProgress) }
    }
}
