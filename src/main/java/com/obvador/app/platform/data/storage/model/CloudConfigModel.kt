package com.obvador.app.platform.data.storage.model

/**
 * The feature switches of the stored cloud settings.
 */
data class CloudConfigModel(
    val isForceUpdateRequired: Boolean,
    val plpFilterType: Float,
    val isStoriesCarouselOnHomeEnabled: Boolean
)
