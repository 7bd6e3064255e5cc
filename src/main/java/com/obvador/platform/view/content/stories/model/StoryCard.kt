/*
 * Models story cards as immutable values: the sealed base exposes the shared fields, and the Image
 * and Video data classes supply them, differing in media URL and in whether a duration is
 * required. Changes go through withResourceReady, which returns an updated copy, so anyone holding
 * the old card keeps the old flag.
 */
package com.obvador.platform.view.content.stories.model

import com.obvador.platform.component.stories.domain.model.CardCustomData
import com.obvador.platform.component.stories.domain.model.StoryAction
import kotlin.time.Duration

sealed class StoryCard(
    open val id: String,
    open val title: String,
    val duration: Duration?,
    open val isResourceReady: Boolean,
    open val index: Int,
    val action: StoryAction?,
    customData: CardCustomData?
) {

    /**
     * Returns a card of the same subtype with only the readiness flag replaced; every other field,
     * including duration and action, carries over.
     */
    abstract fun withResourceReady(isResourceReady: Boolean): StoryCard

    data class Image(
        override val id: String,
        override val title: String,
        private val imageDuration: Duration,
        override val isResourceReady: Boolean,
        override val index: Int,
        private val imageAction: StoryAction?,
        val customData: CardCustomData?,
        val imageUrl: String
    ) : StoryCard(
        id,
        title,
        imageDuration,
        isResourceReady,
        index,
        imageAction,
        customData
    ) {

        /**
         * Data-class copy reruns the constructor, so the base duration and action are filled again
         * from imageDuration and imageAction.
         */
        override fun withResourceReady(isResourceReady: Boolean): StoryCard =
            copy(isResourceReady = isResourceReady)
    }

    data class Video(
        override val id: String,
        override val title: String,
        private val videoDuration: Duration?,
        override val isResourceReady: Boolean,
        override val index: Int,
        private val videoAction: StoryAction?,
        val customData: CardCustomData?,
        val videoUrl: String
    ) : StoryCard(
        id,
        title,
        videoDuration,
        isResourceReady,
        index,
        videoAction,
        customData
    ) {

        override fun withResourceReady(isResourceReady: Boolean): StoryCard =
            copy(isResourceReady = isResourceReady)
    }
}
