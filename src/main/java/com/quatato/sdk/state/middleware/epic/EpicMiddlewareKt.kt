package com.quatato.sdk.state.middleware.epic

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates epic-running middleware. All epics are singleton, meaning once they're kicked
 * off, they'll recieve all actions from all dispatchers.
 *
 * @param [collectorDispatcher] the dispatcher on which the epics' output flows are collected.
 * @param [defaultEpicDispatcher] default dispatcher to run the epics as they map actions in a flow.
 */
internal fun <S : Any> createEpicMiddleware(
    collectorDispatcher: CoroutineDispatcher,
    defaultEpicDispatcher: CoroutineDispatcher,
    logger: Logger,
    throwErrors: Boolean,
    epics: List<Epic<S>>
): Middleware<S> = createFlowEpicMiddleware(
    collectorDispatcher, defaultEpicDispatcher, logger, throwErrors, epics
)
