package com.obvador.platform.view.content.stories.settings

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Contains the config values for the stories module.
 *
 * @property isCircularStories True if the stories have a rounded border.
 * @property squareStoriesAspectRatio The aspect ratio for square stories.
 */
internal data class StoriesSettings(
    val isCircularStories: Boolean = getKoin().get(qualifier = named("isCircularStoriesName")),
    val squareStoriesAspectRatio: () -> Float = getKoin().get(qualifier = named("squareStoriesAspectRatioName"))
)
