/*
 * Models the states of a release load: idle, cancelled, loading, a success carrying preview
 * releases, or a failure carrying a log code and its cause.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.sdk.logging.LogEvent

sealed class LoadReleasesResult {
    object Idle : LoadReleasesResult()
    object Cancelled : LoadReleasesResult()
    object Loading : LoadReleasesResult()
    data class LoadReleasesSuccess(val releases: List<PreviewRelease>) : LoadReleasesResult()
    data class LoadReleasesFailure(val systemCode: LogEvent, val throwable: Throwable) : LoadReleasesResult()
}
