/*
 * Holds what one carousel cell shows: id, title, image URL, seen flag and optional custom data.
 */
package com.obvador.app.platform.presentation.main.stories.model

import com.obvador.platform.component.stories.domain.model.StoryCustomData

data class UiStoryCarouselItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val isStorySeen: Boolean,
    val customData: StoryCustomData?
)
