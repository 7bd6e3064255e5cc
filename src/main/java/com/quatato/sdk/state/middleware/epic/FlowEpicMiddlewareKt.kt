/*
 * Builds middleware that runs every epic as a coroutine over a shared flow of dispatched results
 * and dispatches whatever the epics emit back into the store. Collectors start as soon as the
 * middleware is applied. Each later dispatch first goes down the chain, and its return value is
 * then pushed into the flow.
 */
package com.quatato.sdk.state.middleware.epic

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.Store
import com.quatato.sdk.state.state
import com.quatato.sdk.state.middleware.Middleware
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * @param [collectorDispatcher] the dispatcher on which the epics' output flows are collected.
 * @param [epicDispatcher] default dispatcher to run the epics as they map actions in a flow.
 */
internal fun <S : Any> createFlowEpicMiddleware(
    collectorDispatcher: CoroutineDispatcher,
    epicDispatcher: CoroutineDispatcher,
    logger: Logger,
    throwErrors: Boolean,
    epics: List<Epic<S>>
): Middleware<S> = Middleware<S> { store -> createFlowEpicStore(collectorDispatcher, epics, epicDispatcher, throwErrors, logger, store) }

/**
 * Runs once per apply, so each store gets its own scope, flow and epic collectors.
 */
private fun <S : Any> createFlowEpicStore(
    collectorDispatcher: CoroutineDispatcher,
    epics: List<Epic<S>>,
    epicDispatcher: CoroutineDispatcher,
    throwErrors: Boolean,
    logger: Logger,
    store: Store<S>
): Middleware.Dispatch {
    // SupervisorJob keeps one collector's failure from cancelling the other epics.
    val scope = CoroutineScope(collectorDispatcher + SupervisorJob())
    // The unbounded extra buffer means tryEmit does not fail for lack of space, though emissions
    // with no subscriber are dropped.
    val actions = MutableSharedFlow<Any>(extraBufferCapacity = Int.MAX_VALUE)

    // UNDISPATCHED runs each collector on the calling thread up to its first suspension instead of
    // waiting for collectorDispatcher.
    val collectors = epics.map { epic ->
        scope.launch(start = UNDISPATCHED) {
            // flowOn moves the epic's upstream onto epicDispatcher, while collection stays on the
            // scope.
            epic.run(actions, store::state)
                .flowOn(epicDispatcher)
                .catch { throwable ->
                    if (throwErrors) throw throwable
                    // catch sees only upstream errors, and either way this epic's flow ends
                    // afterwards.
                    logger.error(throwable)
                }
                .collect { value ->
                    // Every action an epic emits is dispatched back to the store.
                    try {
                        // Re-dispatching goes through the full middleware chain, so it feeds back
                        // into actions.
                        if (value !is EpicAction.NoAction) store.dispatch(value)
                    } catch (e: Throwable) {
                        logger.error(e)
                        // Without throwErrors, collection continues after a failed dispatch.
                        if (throwErrors) throw e
                    }
                }
        }
    }

    // next runs first, so reducers have applied the action before epics see the returned value.
    fun runEpics(next: ActionDispatcher, action: Any): Any = next.dispatch(action).also {
        // With no epics, every dispatch logs this warning.
        if (collectors.isNotEmpty()) actions.tryEmit(it)
        else logger.warn { "No epics running. Were epics configured correctly?" }
    }

    return Middleware.Dispatch(::runEpics)
}
