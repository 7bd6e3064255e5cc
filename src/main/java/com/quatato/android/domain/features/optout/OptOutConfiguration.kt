package com.quatato.android.domain.features.optout

/**
 * opt-out configuration
 */
internal data class OptOutConfiguration(
        val optOut: Boolean = false,
        val optOutCityCountryDetection: Boolean = false
)
