package com.obvador.platform.component.stories.domain.model

/**
 * Custom data a client maps from a network story card.
 */
interface CardCustomData : StoryCardCustomData
