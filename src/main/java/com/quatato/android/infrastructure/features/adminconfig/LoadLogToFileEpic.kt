/*
 * Builds an epic that loads the stored log-to-file settings whenever initialization resets. The
 * action stream passes through two wrapping flows: LoadLogFilterCollector keeps only
 * InitializationAction.Reset, then LoadLogMapCollector turns each one into a success or failure
 * LogConfigEvent. The stages run one after the other, so each reset yields one event, in order.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun loadLogToFileEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> =
    Epic { actions: Flow<Any?>, getState: () -> SdkState ->
        transformLoadLogActions(epicDispatchers, actions, getState)
    }

private fun transformLoadLogActions(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any?>,
    getState: () -> SdkState
): Flow<Any> {
    // flowOn moves the filtering and the settings reads upstream onto the IO dispatcher and leaves
    // the collector's own context unchanged.
    return actions.toInitializationReset()
        .toLoadLogToFile()
        .flowOn(epicDispatchers.ioDispatcher)
}

// Passes on only InitializationAction.Reset actions.
private fun Flow<Any?>.toInitializationReset(): Flow<Any?> {
    val collector = this@toInitializationReset
    return flow {
        collector.collect(LoadLogFilterCollector(this))
    }
}

// Maps each action to the result of reading the stored log-to-file settings.
private fun Flow<Any?>.toLoadLogToFile(): Flow<LogConfigEvent> {
    val collector = this@toLoadLogToFile
    return flow {
        collector.collect(LoadLogMapCollector(this))
    }
}
