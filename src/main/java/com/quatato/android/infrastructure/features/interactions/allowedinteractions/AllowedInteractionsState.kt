/*
 * Holds the allowed-interactions part of SDK state in an immutable data class. It keeps separate
 * progress, failure and failure-code fields for fetching, loading and persisting, along with the
 * cached list, its ETag and once-only flags.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.features.interactions.AllowedInteraction
import com.quatato.sdk.logging.LogEvent

/**
 * Every field defaults to false or null, so a new instance records no activity yet.
 */
data class AllowedInteractionsState(
    val isFetching: Boolean = false,
    val fetchFailure: Throwable? = null,
    val fetchFailureCode: LogEvent? = null,
    val allowedInteractions: List<AllowedInteraction>? = null,
    val eTag: ETag? = null,
    val isLoading: Boolean = false,
    val loadFailure: Throwable? = null,
    val loadFailureCode: LogEvent? = null,
    val isPersisting: Boolean = false,
    val persistingFailure: Throwable? = null,
    val persistingFailureCode: LogEvent? = null,
    val hasLoadedOnce: Boolean = false,
    val hasFetchedOnce: Boolean = false
)
