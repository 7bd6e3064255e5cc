/*
 * Reduces device-information actions into the deviceInformationState slice of SdkState.
 * UpdateLocation, FetchDeviceInformationSuccess and FetchDeviceInformationFailure each copy the
 * existing DeviceInformationState when there is one, or build a fresh one, and return a copy of
 * SdkState holding it. Any other action, including DeviceInformationRequest, returns the state
 * unchanged. Location updates and fetch results write separate fields of DeviceInformation, so
 * either may arrive first without erasing what the other stored.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.domain.features.interactions.DeviceHorizontalAccuracy
import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.android.domain.features.interactions.DeviceLatitude
import com.quatato.android.domain.features.interactions.DeviceLocationLastUpdate
import com.quatato.android.domain.features.interactions.DeviceLongitude
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

internal object DeviceInfoReducer {
    /**
     * action is typed Any, so actions meant for other reducers reach reduce and fall through to
     * the unchanged state.
     */
    fun reducer() = Reducer<SdkState> { currentState, action ->
        reduce(currentState = currentState, action = action)
    }

    private fun reduce(
        currentState: SdkState,
        action: Any
    ): SdkState {
        when (action) {
            is DeviceInformationAction.UpdateLocation -> {
                // A null location turns every location field into zero: latitude 0.0, longitude
                // 0.0, accuracy 0.0 and time 0L. DeviceInfoSelectors treats a last-update time of
                // 0L as "no location" and leaves the location fields unset.
                val location = action.location
                val deviceLatitude = DeviceLatitude(location?.latitude ?: 0.0)
                val deviceLongitude = DeviceLongitude(location?.longitude ?: 0.0)
                val deviceHorizontalAccuracy = DeviceHorizontalAccuracy(location?.accuracy?.toDouble() ?: 0.0)
                val deviceLocationLastUpdate = DeviceLocationLastUpdate(location?.time ?: 0L)
                // With no stored DeviceInformation yet, one is built holding only the location
                // fields, with all other fields at their defaults. A later
                // FetchDeviceInformationSuccess fills those in through copy and keeps the
                // location.
                val newDeviceInformation = currentState.deviceInformationState?.deviceInformation
                    ?.copy(
                        deviceLatitude = deviceLatitude,
                        deviceLongitude = deviceLongitude,
                        deviceHorizontalAccuracy = deviceHorizontalAccuracy,
                        deviceLocationLastUpdate = deviceLocationLastUpdate
                    ) ?: DeviceInformation(
                        deviceLatitude = deviceLatitude,
                        deviceLongitude = deviceLongitude,
                        deviceHorizontalAccuracy = deviceHorizontalAccuracy,
                        deviceLocationLastUpdate = deviceLocationLastUpdate
                    )

                // copy keeps any error and errorCode already stored and swaps in only the new
                // DeviceInformation.
                val newDeviceInformationState = currentState
                    .deviceInformationState
                    ?.copy(deviceInformation = newDeviceInformation)
                    ?: DeviceInformationState(
                        deviceInformation = newDeviceInformation
                    )

                return currentState.copy(
                    deviceInformationState = newDeviceInformationState
                )
            }

            is DeviceInformationAction.FetchDeviceInformationSuccess -> {
                // Only the app, OS, device, locale and IP fields are taken from the action. Its
                // location fields are ignored, so a location stored earlier by UpdateLocation
                // survives a successful fetch.
                val deviceInformation = action.deviceInformation
                val newDeviceInformation = currentState.deviceInformationState?.deviceInformation?.copy(
                    applicationName = deviceInformation.applicationName,
                    applicationVersion = deviceInformation.applicationVersion,
                    operatingSystemVersion = deviceInformation.operatingSystemVersion,
                    operatingSystemName = deviceInformation.operatingSystemName,
                    deviceType = deviceInformation.deviceType,
                    deviceManufacture = deviceInformation.deviceManufacture,
                    deviceModel = deviceInformation.deviceModel,
                    deviceLocale = deviceInformation.deviceLocale,
                    deviceIpAddress = deviceInformation.deviceIpAddress
                ) ?: DeviceInformation(
                    applicationName = deviceInformation.applicationName,
                    applicationVersion = deviceInformation.applicationVersion,
                    operatingSystemVersion = deviceInformation.operatingSystemVersion,
                    operatingSystemName = deviceInformation.operatingSystemName,
                    deviceType = deviceInformation.deviceType,
                    deviceManufacture = deviceInformation.deviceManufacture,
                    deviceModel = deviceInformation.deviceModel,
                    deviceLocale = deviceInformation.deviceLocale,
                    deviceIpAddress = deviceInformation.deviceIpAddress
                )

                val newDeviceInformationState = currentState
                    .deviceInformationState
                    ?.copy(deviceInformation = newDeviceInformation)
                    ?: DeviceInformationState(
                        deviceInformation = newDeviceInformation
                    )

                return currentState.copy(
                    deviceInformationState = newDeviceInformationState
                )
            }

            is DeviceInformationAction.FetchDeviceInformationFailure -> {
                // A failure records the error and its code without touching deviceInformation. If
                // no state exists yet, the new state has a null deviceInformation.
                val newDeviceInformationState = currentState
                    .deviceInformationState
                    ?.copy(
                        error = action.error,
                        errorCode = action.systemCode
                    )
                    ?: DeviceInformationState(
                        error = action.error,
                        errorCode = action.systemCode
                    )

                return currentState.copy(
                    deviceInformationState = newDeviceInformationState
                )
            }


            // A request changes no state and falls through to return the current state.
            DeviceInformationAction.DeviceInformationRequest -> { /* no-op */ }
        }

        // Reached for DeviceInformationRequest and for every action not matched above.
        return currentState
    }
}
