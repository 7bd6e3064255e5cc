/*
 * On each Reset action, loads the stored install time, saving the current time when none exists,
 * and emits AppInstallTimeLoaded. Storage work runs on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.initialization.InitializationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

private fun epicFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState,
    ) = actions.filterIsInstance<InitializationAction.Reset>().mapNotNull {
    // Any exception is logged and returns null, which mapNotNull drops, so that Reset emits
    // nothing.
    try {
        val now = System.currentTimeMillis()
        val deviceStorage = ServiceLocator.getDeviceStorage()
        // Stored install time, or now (persisted) on first run
        val appInstallTime = (
                deviceStorage?.getString("app_install_time")?.toLongOrNull()
                ?: run {
                    // A missing or non-numeric stored value is replaced by now. With no storage,
                    // now is used without being saved, so each Reset gets a new time.
                    deviceStorage?.putString("app_install_time", now.toString())
                    now
                })
        AppInstallActions.AppInstallTimeLoaded(appInstallTime)
    } catch (ex: Exception) {
        ServiceLocator.getLogger().error(ex)
        null
    }
}
    .flowOn(epicDispatchers.ioDispatcher)

fun appInstallTimeEpic(
    epicDispatchers: CoroutineDispatchers
) =
    Epic<SdkState> {
            actions, stateProvider -> epicFlow(epicDispatchers, actions, stateProvider) }
