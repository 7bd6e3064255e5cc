/*
 * Models a story entry that shows one current card out of numberOfCards; the circular and square
 * variants share the base fields and differ only in that square stories carry an aspect ratio.
 * Swapping the shown card goes through withCurrentCard, which yields a new item rather than
 * mutating the existing one.
 */
package com.obvador.platform.view.content.stories.model

import com.obvador.platform.component.stories.domain.model.StoryCustomData

sealed class StoryItem(
    open val id: String,
    open val title: String,
    open val imageUrl: String,
    open val isAutoplay: Boolean,
    open val index: Int,
    val currentCard: StoryCard,
    open val numberOfCards: Int,
    customData: StoryCustomData?
) {

    /**
     * Returns an item of the same subtype whose currentCard is the given card, for example one
     * made by StoryCard.withResourceReady; index and numberOfCards are not checked against the new
     * card.
     */
    abstract fun withCurrentCard(currentCard: StoryCard): StoryItem

    data class CircularStories(
        override val id: String,
        override val title: String,
        override val imageUrl: String,
        override val isAutoplay: Boolean,
        override val index: Int,
        private val storyCard: StoryCard,
        override val numberOfCards: Int,
        val customData: StoryCustomData?
    ) : StoryItem(
        id,
        title,
        imageUrl,
        isAutoplay,
        index,
        storyCard,
        numberOfCards,
        customData
    ) {

        /**
         * copy replaces storyCard, which the constructor passes on to the base currentCard, so the
         * base property shows the new card.
         */
        override fun withCurrentCard(currentCard: StoryCard): StoryItem =
            copy(storyCard = currentCard)
    }

    data class SquareStories(
        override val id: String,
        override val title: String,
        override val imageUrl: String,
        override val isAutoplay: Boolean,
        override val index: Int,
        private val storyCard: StoryCard,
        override val numberOfCards: Int,
        val customData: StoryCustomData?,
        val aspectRatio: Float
    ) : StoryItem(
        id,
        title,
        imageUrl,
        isAutoplay,
        index,
        storyCard,
        numberOfCards,
        customData
    ) {

        override fun withCurrentCard(currentCard: StoryCard): StoryItem =
            copy(storyCard = currentCard)
    }
}
