/*
 * AllowedInteractionsReducer handles Started, NotChanged, Changed, FetchErrorAction, NoNetwork and
 * the three persist outcomes. Requested, Loaded, Refresh, Reset, Waiting and PersistRequested fall
 * to that reducer's else branch.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.sdk.logging.LogEvent

/**
 * Fetching the allowed interactions from the server, and keeping them.
 */
sealed class FetchAction {
    object Requested : FetchAction()
    object Loaded : FetchAction()
    object Refresh : FetchAction()
    object Reset : FetchAction()
    object Started : FetchAction()
    object Waiting : FetchAction()
    object NoNetwork : FetchAction()
    object NotChanged : FetchAction()
    data class Changed(val result: AllowedInteractionsResult) : FetchAction()
    /**
     * Both fields default to null, so the reducer may store a null failure and a null code.
     */
    data class FetchErrorAction(val systemCode: LogEvent? = null, val exception: Throwable? = null) : FetchAction()
    object PersistRequested : FetchAction()
    object PersistStarted : FetchAction()
    object PersistSucceeded : FetchAction()
    data class PersistFailed(val systemCode: LogEvent, val throwable: Throwable) : FetchAction()
}
