package com.obvador.platform.component.stories.domain.model

import java.io.Serializable

/**
 * First level needed in the Carousel of [Story]s
 */
data class StoriesCarousel(
    val stories: List<Story>,
    val customData: CarouselCustomData?
) : Serializable
