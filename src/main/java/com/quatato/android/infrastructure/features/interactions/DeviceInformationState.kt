/*
 * Holds the device-information slice of SdkState: the stored DeviceInformation plus the latest
 * fetch failure and its LogEvent code.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.sdk.logging.LogEvent

data class DeviceInformationState(
    val deviceInformation: DeviceInformation? = null,
    val error: Throwable? = null,
    val errorCode: LogEvent? = null
)
