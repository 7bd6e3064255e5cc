package com.obvador.platform.component.stories.data.datasource.local.model

/**
 * Model for a StorySeen saved locally on the device.
 *
 * @param storyId String identifying the story
 * @param appIdentifier String identifying the country this story was seen.
 * @param customData Custom Data.
 */
data class LocalStorySeen(
    val storyId: String,
    val appIdentifier: String,
    val customData: Map<String, Any?>?,
)
