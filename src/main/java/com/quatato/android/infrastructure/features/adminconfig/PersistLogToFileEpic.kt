/*
 * Builds an epic that stores log-to-file toggles. PersistLogFilterCollector narrows the actions to
 * LogConfigEvent.EnableLogToFile. Each of these starts a PersistLogToFileFlow, and its events
 * become the epic's output, all on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun persistLogToFileEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> =
    Epic { actions: Flow<Any?>, getState: () -> SdkState ->
        transformPersistLogActions(epicDispatchers, actions, getState)
    }

private fun transformPersistLogActions(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any?>,
    getState: () -> SdkState
): Flow<LogConfigEvent> {
    return actions.toPersistLogFilter()
        .flatMapLatest { action -> PersistLogToFileFlow(action as LogConfigEvent.EnableLogToFile).create() }
        .flowOn(epicDispatchers.ioDispatcher)
}

// Passes on only LogConfigEvent.EnableLogToFile actions.
private fun Flow<Any?>.toPersistLogFilter(): Flow<Any?> {
    val collector = this@toPersistLogFilter
    return flow {
        collector.collect(PersistLogFilterCollector(this))
    }
}
