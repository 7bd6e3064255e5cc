/*
 * Immutable snapshot of opt-out settings, plus progress flags and error details for persisting and
 * fetching them.
 */
package com.quatato.android.infrastructure.features.optout

import com.quatato.sdk.logging.LogEvent

/**
 * The developer flags are nullable, unlike the user flags, so unset is distinct from false.
 */
data class OptOutState(
    val optOut: Boolean = false,
    val isOptedOutOfCityCountryDetection: Boolean = false,
    val devOptOut: Boolean? = null,
    val devOptedOutOfCityCountryDetection: Boolean? = null,
    val isPersistingOptOut: Boolean = false,
    val persistOptOutErrorCode: LogEvent? = null,
    val persistOptOutError: Throwable? = null,
    val isFetchingOptOut: Boolean = false,
    val fetchOptOutErrorCode: LogEvent? = null,
    val fetchOptOutError: Throwable? = null
)
