/*
 * Holds three feature settings with fixed defaults: no forced update, a dark filter background and
 * the stories carousel turned off.
 */
package com.obvador.app.platform.domain.models

data class FeatureConfig(
    val isForceUpdateRequired: Boolean = false,
    val plpFilterType: Background = Background.Dark,
    val isStoriesCarouselOnHomeEnabled: Boolean = false
) {
    companion object {
        /**
         * Each null argument falls back to the same default the constructor declares, so
         * create(null, null, null) equals FeatureConfig().
         */
        fun create(
            isForceUpdateRequired: Boolean?,
            plpFilterType: Background?,
            isStoriesCarouselOnHomeEnabled: Boolean?
        ) = FeatureConfig(
            isForceUpdateRequired = isForceUpdateRequired ?: false,
            plpFilterType = plpFilterType ?: Background.Dark,
            isStoriesCarouselOnHomeEnabled = isStoriesCarouselOnHomeEnabled ?: false
        )
    }
}
