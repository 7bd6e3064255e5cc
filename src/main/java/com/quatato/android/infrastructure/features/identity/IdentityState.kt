/*
 * Holds the identity slice. isLoadingTid starts true, so a fresh state reads as loading until a
 * load result arrives.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.sdk.logging.LogEvent

data class IdentityState(
    val tid: String? = null,
    val isPersistingTid: Boolean = false,
    val persistTidErrorCode: LogEvent? = null,
    val persistTidError: Throwable? = null,
    val isLoadingTid: Boolean = true
)
