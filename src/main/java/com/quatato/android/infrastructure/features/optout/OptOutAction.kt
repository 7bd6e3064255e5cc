package com.quatato.android.infrastructure.features.optout

import com.quatato.sdk.logging.LogEvent

/**
 * Reading and keeping the user's opt-out: policy is the opt-out of city and country detection,
 * user the opt-out of tracking.
 */
sealed class OptOutAction {
    object FetchStarted : OptOutAction()

    data class Fetched(val settings: Settings) : OptOutAction() {
        data class Settings(val policy: Boolean, val user: Boolean)
    }

    object FetchFinished : OptOutAction()

    data class FetchFailed(val error: LogEvent?, val message: Throwable?) : OptOutAction()

    object PersistStarted : OptOutAction()

    data class PersistFailed(val error: LogEvent?, val message: Throwable?) : OptOutAction()

    data class Updated(val policy: Boolean, val user: Boolean) : OptOutAction()
}
