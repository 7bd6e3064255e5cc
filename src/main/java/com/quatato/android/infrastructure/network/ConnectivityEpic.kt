/*
 * Reacts to each UpdateConnectivity action. If the store's current state reports internet, it
 * flushes OkClientFactory's connection pools and tells the sync manager that connectivity is back.
 * It logs a debug code when no sync manager exists, and logs any exception as an error.
 */
package com.quatato.android.infrastructure.network

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.ErrorCode.NULL_NETWORK_CONTROLLER
import com.quatato.android.state.SdkState
import com.quatato.connectivity.transport.OkClientFactory
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

fun connectivityEpic() = Epic<SdkState> { actions, getState ->
    connectivityEpicFlow(actions, getState)
}

private fun connectivityEpicFlow(actions: Flow<Any>, getState: () -> SdkState): Flow<Any> {
    return actions
        .filterIsInstance<ConnectivityAction.UpdateConnectivity>()
        .mapLatest {
            if (com.quatato.android.infrastructure.network.internetConnected(getState())) {
                val logger = ServiceLocator.getLogger()
                try {
                    OkClientFactory.flushConnectionsPools()
                    ServiceLocator.getSyncManager()?.onConnectivityRestored() ?: logger.debug(NULL_NETWORK_CONTROLLER)
                } catch (e: Exception) {
                    logger.error(e)
                }
            }
            EpicAction.NoAction
        }
}
