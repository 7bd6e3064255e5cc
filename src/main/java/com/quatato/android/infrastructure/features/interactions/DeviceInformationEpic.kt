/*
 * Turns each DeviceInformationRequest into a fetch result action and ignores all other actions.
 * Device information is built from the context obtained through ServiceLocator, and flowOn runs
 * the mapping on the main dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.DeviceInfoSystemCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun deviceInformationEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> =
    Epic { actions, getState -> runDeviceInformationEpic(epicDispatchers, actions, getState) }

private fun runDeviceInformationEpic(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<Any> =
    actions.filterIsInstance<DeviceInformationAction.DeviceInformationRequest>()
        .map { action ->
            try {
                // A null context yields a failure with DEVICE_INFO_CONTEXT_NULL and no error. The
                // elvis only covers that case, because the inner let always returns a success.
                ServiceLocator.getAppContext()?.let { context ->
                    with(DeviceInfoFactory) { context.createDeviceInformation() }.let { deviceInformation ->
                        DeviceInformationAction.FetchDeviceInformationSuccess(deviceInformation)
                    }
                } ?: DeviceInformationAction.FetchDeviceInformationFailure(
                    systemCode = DeviceInfoSystemCode.DEVICE_INFO_CONTEXT_NULL
                )
            } catch (exception: Exception) {
                // An exception while building becomes a failure carrying it, so the flow keeps
                // running; Throwables that are not Exceptions still propagate.
                DeviceInformationAction.FetchDeviceInformationFailure(
                    systemCode = DeviceInfoSystemCode.ERROR_RETRIEVING_DEVICE_INFO,
                    error = exception
                )
            }
        }.flowOn(epicDispatchers.mainDispatcher)
