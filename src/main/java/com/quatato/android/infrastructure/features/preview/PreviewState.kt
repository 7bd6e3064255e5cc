package com.quatato.android.infrastructure.features.preview

import com.quatato.sdk.logging.LogEvent

/**
 * The preview panel: whether it shows, the releases it lists and the last load's error.
 */
data class PreviewState(
    val isShown: Boolean = false,
    val isLoading: Boolean = false,
    val releases: List<ReleaseData>? = null,
    val systemCode: LogEvent? = null,
    val throwable: Throwable? = null
)
