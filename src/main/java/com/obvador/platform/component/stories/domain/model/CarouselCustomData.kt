package com.obvador.platform.component.stories.domain.model

/**
 * Custom data a client attaches to a [StoriesCarousel].
 */
interface CarouselCustomData : CustomData
