package com.quatato.android.infrastructure.sharedpreferences

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Epic for clearing SharedPreferences based on [PreferenceAction.Clear],
 * with clearing operations run on a dispatcher taken from [dispatchers].
 *
 * @param dispatchers The coroutine dispatchers to manage coroutine context.
 * @return An [Epic] that clears SharedPreferences based on [PreferenceAction.Clear]
 * and emits no-op EpicActions.
 */
fun sharedPreferencesClearEpic(
    dispatchers: CoroutineDispatchers
): Epic<SdkState> = Epic { actions, getState ->
    clearEpicFlow(dispatchers, actions, getState)
}

/**
 * flowOn runs the filtering and clearing above it on the IO dispatcher, while the final map runs
 * in the collector's context. Each clear request emits exactly one NoAction.
 */
private fun clearEpicFlow(
    dispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<EpicAction.NoAction> =
    actions
        .filterIsInstance<PreferenceAction.Clear>()
        .map { action -> action.sharedPreferenceName }
        .onEach { sharedPreferencesName ->
            clearPreferences(sharedPreferencesName)
        }
        .flowOn(dispatchers.ioDispatcher)
        .map {
            EpicAction.NoAction
        }

/**
 * Errors are logged, never thrown, so one failed clear cannot end the epic's flow. A null
 * preferences instance is logged as NULL_PREFERENCES and left alone.
 */
private fun clearPreferences(name: String) {
    try {
        val sharedPreferences = ServiceLocator.getSharedPreferences(name)

        sharedPreferences
            ?.edit()
            ?.clear()
            ?.apply()
            ?: ServiceLocator.getLogger().log(
                SystemCode.NULL_PREFERENCES,
                null,
                name
            )
    } catch (e: Exception) {
        ServiceLocator.getLogger().log(SystemCode.ERROR_CLEARING_SHARED_PREFERENCES_NAMED, e, name)
    }
}
