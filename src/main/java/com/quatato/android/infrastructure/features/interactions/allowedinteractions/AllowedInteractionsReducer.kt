/*
 * Folds two families of actions into SdkState.allowedInteractionsState and returns every other
 * action's state untouched. AllowedInteractionsAction drives the isLoading and loadFailure fields,
 * and FetchAction drives the isFetching and isPersisting fields and their failures. An action
 * added to either family must therefore pick the matching set of flags.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Loading (from the device) and fetching (from the server) each set their own flags; a result
 * replaces the interactions and ETag, and a fetch that found nothing new keeps them.
 */
object AllowedInteractionsReducer {
    /**
     * The lambda gets the whole SdkState and gives back a new one in which only the
     * allowedInteractionsState slice can differ.
     */
    fun reducer(): Reducer<SdkState> = Reducer { state, action ->
        val current = state.allowedInteractionsState
        // Each branch builds next by copying the current slice, so any field an action does not
        // name keeps its value.
        val next = when (action) {
            // Starting a load clears the last load failure and its code, so an old error does not
            // outlive a retry.
            AllowedInteractionsAction.FetchStarted -> current.copy(isLoading = true, loadFailure = null, loadFailureCode = null)
            is AllowedInteractionsAction.FetchSucceeded -> current.copy(
                isLoading = false,
                hasLoadedOnce = true,
                allowedInteractions = action.result?.interactions ?: current.allowedInteractions,
                eTag = action.result?.etag ?: current.eTag
            )
            is AllowedInteractionsAction.FetchFailed -> current.copy(
                isLoading = false,
                hasLoadedOnce = true,
                loadFailure = action.throwable,
                loadFailureCode = action.systemCode
            )
            // Starting a fetch clears the fetch failure and code in the same way.
            FetchAction.Started -> current.copy(isFetching = true, fetchFailure = null, fetchFailureCode = null)
            // Unlike a fetch error, NotChanged sets hasFetchedOnce.
            FetchAction.NotChanged -> current.copy(isFetching = false, hasFetchedOnce = true)
            is FetchAction.Changed -> current.copy(
                isFetching = false,
                hasFetchedOnce = true,
                allowedInteractions = action.result.interactions,
                eTag = action.result.etag
            )
            is FetchAction.FetchErrorAction -> current.copy(
                isFetching = false,
                fetchFailure = action.exception,
                fetchFailureCode = action.systemCode
            )
            // NoNetwork only lowers isFetching. It records no failure and leaves hasFetchedOnce as
            // it was.
            FetchAction.NoNetwork -> current.copy(isFetching = false)
            // Starting a persist clears the previous persist failure and its code.
            FetchAction.PersistStarted -> current.copy(isPersisting = true, persistingFailure = null, persistingFailureCode = null)
            FetchAction.PersistSucceeded -> current.copy(isPersisting = false)
            is FetchAction.PersistFailed -> current.copy(
                isPersisting = false,
                persistingFailure = action.throwable,
                persistingFailureCode = action.systemCode
            )
            else -> return@Reducer state
        }
        // Only handled actions reach this line, because the else branch returns the original state
        // instance through the label.
        state.copy(allowedInteractionsState = next)
    }
}
