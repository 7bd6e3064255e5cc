/*
 * Composes selectors that read device information out of SdkState. The chain runs from state to
 * DeviceInformationState to DeviceInformation. From there, derived selectors give the app name,
 * whether an app name is present, and the DeviceInfo server entity, which also depends on the
 * opted-out selector. The public get and has functions only invoke these selectors with the given
 * state.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.android.infrastructure.server.entitys.DeviceInfo
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.safe
import com.quatato.sdk.state.reselect.unsafe.unsafe

object DeviceInfoSelectors {
    private val deviceInformationStateSelector = Selector<SdkState, DeviceInformationState?> { state ->
        selectDeviceInformationState(state = state)
    }

    /**
     * Yields null when either the state slice or its DeviceInformation is missing.
     */
    private val deviceInformationSelector
            = deviceInformationStateSelector.unsafe(
        derivation = { deviceInformationState: DeviceInformationState?  ->
            deviceInformationState?.deviceInformation
        }
    )

    /**
     * Yields an empty string when no DeviceInformation is stored.
     */
    private val appNameSelector
            = deviceInformationSelector.safe(
        derivation = { deviceInformation: DeviceInformation? ->
            deviceInformation?.applicationName?.value ?: ""
        }
    )

    /**
     * True only when DeviceInformation exists and its application name is not empty.
     */
    val hasAppNameSelector
            = deviceInformationSelector.safe(
        derivation = { deviceInformation: DeviceInformation? ->
            deviceInformation != null
                    && deviceInformation.applicationName.value.isNotEmpty()
        }
    )

    /**
     * Never yields null: with no DeviceInformation it returns an empty DeviceInfo, otherwise one
     * filled from the stored fields.
     */
    val deviceInfoSelector = deviceInformationSelector.safe(
        com.quatato.android.infrastructure.features.optout.getIsOptedOutSelector(),
        derivation = { deviceInformation: DeviceInformation?, isOptedOut ->
            val deviceInfoEntity = deviceInformation?.run {
                DeviceInfo().apply {
                    appName = applicationName.value
                    appVersion = this@run.applicationVersion.value
                    osVersion = this@run.operatingSystemVersion.value
                    osName = this@run.operatingSystemName.value
                    deviceType = this@run.deviceType.value
                    manufacturer = this@run.deviceManufacture.value
                    model = this@run.deviceModel.value
                    locale = this@run.deviceLocale.value
                    // When the opted-out selector is true, the IP address is always sent as null.
                    if (isOptedOut) {
                        ipAddress = null
                    } else {
                        // The stored IP address is sent only when the opted-out selector is false.
                        ipAddress = this@run.deviceIpAddress.value
                    }

                    // 0L is the value the reducer stores for a null location. For example, after
                    // UpdateLocation with no location all four fields are zero, and none of them
                    // is copied.
                    if (this@run.deviceLocationLastUpdate.value != 0L) {
                        locLatitude = this@run.deviceLatitude.value
                        locLongitude = this@run.deviceLongitude.value
                        locHorzAccuracy = this@run.deviceHorizontalAccuracy.value
                        locLastUpdated = this@run.deviceLocationLastUpdate.value
                    }
                }
            } ?: DeviceInfo().apply {
                // With no DeviceInformation, only ipAddress is ever touched, and only when opted
                // out.
                if (isOptedOut) {
                    ipAddress = null
                }
            }

            deviceInfoEntity
        }
    )

    fun getAppName(state: SdkState) = appNameSelector(state)

    fun getDeviceInfo(state: SdkState) = deviceInfoSelector(state)

    fun hasAppName(state: SdkState) = hasAppNameSelector(state)

    /**
     * A null state yields null, which the derived selectors then map to their own empty results.
     */
    private fun selectDeviceInformationState(
        state: SdkState?
    ): DeviceInformationState? {
        return state?.deviceInformationState
    }
}
