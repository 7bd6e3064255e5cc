/*
 * Turns fetch requests, resets and connectivity updates into a lookup of allowed interactions and
 * reports its progress and outcome as actions. The epic reads the current state to decide whether
 * to fetch, do nothing or emit NoNetwork. A fetch emits Started, adds Waiting if the lookup takes
 * longer than five seconds, and then hands the result to emitFetchResult. emitFetchResult sorts
 * the result by its interactions and eTag. Errors at each level are reported as FetchErrorAction.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.ServiceLocator.getAllowedInteractions
import com.quatato.ServiceLocator.getLogger
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.data.DataException
import com.quatato.android.infrastructure.network.ConnectivityAction
import com.quatato.android.infrastructure.network.internetConnected
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * supervisorScope keeps a failure of the async lookup from cancelling this scope; the failure
 * reaches this code when deferred.await() throws it instead.
 */
private suspend fun fetch(
    interactionSelection: InteractionsSelection,
    emit: suspend (Any) -> Unit
) = supervisorScope {
    try {
        emit(FetchAction.Started)

        // Start the read and wait up to 5 seconds for it; if it takes longer, emit a
        // Waiting action and keep waiting for the result.
        val logger = getLogger()
        val deferred: Deferred<AllowedInteractionsResult?> = async {
            getAllowedInteractions().getByKey(interactionSelection)
        }

        try {
            // The deferred belongs to the supervisorScope, not to this block, so the timeout only
            // cancels this wait and leaves the lookup running for the second await below.
            withTimeout(5_000L) {
                // A null result emits nothing further after Started.
                deferred.await()?.let { allowedInteractions ->
                    emitFetchResult(allowedInteractions, emit)
                }
            }
        } catch (timeout: TimeoutCancellationException) {
            logger.debug(SystemCode.DONE_WAITING_FOR_SERVER)
            emit(FetchAction.Waiting)
            // This second wait has no time limit. A DataException thrown here is not caught by the
            // clause below and goes to the outer Throwable handler, which reports
            // UNKNOWN_FETCH_ERROR.
            deferred.await()?.let {
                emitFetchResult(it, emit)
                logger.debug(SystemCode.LONG_FETCH_FINISHED_UPDATING_CACHE)
            }
        } catch (exception: DataException) {
            logger.log(SystemCode.SERVER_FETCH_ERROR, exception, exception.message ?: "")
            emit(FetchAction.FetchErrorAction(exception = exception))
        }
    } catch (t: Throwable) {
        getLogger().also { logger ->
            logger.debug(SystemCode.UNKNOWN_FETCH_ERROR)
            emit(FetchAction.FetchErrorAction(SystemCode.UNKNOWN_FETCH_ERROR, t))
        }
    }
}

private suspend fun emitFetchResult(
    result: AllowedInteractionsResult,
    emit: suspend (Any) -> Unit
) {
    val logger = getLogger()

    /**
     * A result with only an eTag means nothing changed; one with interactions and an eTag
     * is a change.
     */
    when {
        // For example, null interactions with an eTag give NotChanged. An empty list with an eTag
        // gives Changed and also logs FETCH_EMPTY. Any result without an eTag is treated as an
        // error.
        result.interactions == null && result.etag != null -> {
            logger.debug(SystemCode.FETCH_NOT_CHANGED)
            emit(FetchAction.NotChanged)
        }
        result.interactions != null && result.etag != null -> {
            logger.debug(SystemCode.FETCH_CHANGED)
            if (result.interactions.isEmpty()) logger.debug(SystemCode.FETCH_EMPTY)
            emit(FetchAction.Changed(result))
        }
        else -> {
            logger.debug(SystemCode.UNKNOWN_FETCH_ERROR)
            emit(FetchAction.FetchErrorAction(SystemCode.UNKNOWN_FETCH_ERROR))
        }
    }
}

fun fetchAllowedInteractionsEpic(epicDispatchers: CoroutineDispatchers) =
    Epic<SdkState> { actions, getState ->
        actions.filter {
            it is FetchAction.Requested ||
                it is FetchAction.Reset ||
                it is ConnectivityAction.UpdateConnectivity
        }.flatMapMerge { action ->
            flow<Any> {
                // The state is read when each action is handled, so the checks see the state at
                // that moment rather than when the epic was built.
                val state = getState()
                val isConnected = internetConnected(state)
                val interactionSelection = AllowedInteractionsSelectors.interactionSelection(state)
                val canUseNetwork = AllowedInteractionsSelectors.canUseNetwork(state)
                val hasLoadedOnce = AllowedInteractionsSelectors.hasLoadedOnce(state)
                when {
                    // Connectivity updates are dropped until the allowed interactions have loaded
                    // once; Requested and Reset go on to the checks below.
                    action is ConnectivityAction.UpdateConnectivity && !hasLoadedOnce -> Unit
                    // The order of these cases matters. With the network not usable but a
                    // connection present, nothing is emitted. With neither, NoNetwork is emitted.
                    !canUseNetwork && isConnected -> Unit
                    canUseNetwork -> fetch(interactionSelection, this::emit)
                    !isConnected -> emit(FetchAction.NoNetwork)
                    else -> {
                        emit(FetchAction.FetchErrorAction(SystemCode.UNKNOWN_FETCH_ERROR))
                        getLogger().debug(SystemCode.UNKNOWN_FETCH_ERROR)
                    }
                }
            }.catch { t: Throwable ->
                getLogger().error(t)
                emit(FetchAction.FetchErrorAction(SystemCode.UNKNOWN_FETCH_ERROR))
            }
        }.flowOn(epicDispatchers.ioDispatcher)
    }
