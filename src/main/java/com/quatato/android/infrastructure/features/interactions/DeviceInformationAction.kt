/*
 * Defines the closed set of actions that the device information epic consumes and emits. A request
 * object triggers a fetch, which is answered by a success or a failure result, and a location
 * update can only be created by its own class.
 */
package com.quatato.android.infrastructure.features.interactions

import android.location.Location
import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.sdk.logging.LogEvent

internal sealed class DeviceInformationAction {

    internal data class FetchDeviceInformationSuccess(
        val deviceInformation: DeviceInformation
    ) : DeviceInformationAction()

    internal data class FetchDeviceInformationFailure(
        val systemCode: LogEvent? = null,
        val error: Throwable? = null
    ) : DeviceInformationAction()

    internal data class UpdateLocation private constructor(
        val location: Location? = null
    ) : DeviceInformationAction()

    internal object DeviceInformationRequest : DeviceInformationAction()
}
