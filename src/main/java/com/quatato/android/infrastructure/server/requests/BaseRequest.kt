package com.quatato.android.infrastructure.server.requests

import com.quatato.android.infrastructure.server.entitys.DeviceInfo

/**
 * The body of an interaction request: the interaction's URI, with the properties, device
 * information and time that go with it.
 */
class BaseRequest(val uri: String) {
    var properties: Map<String, String>? = null
    var deviceInfo: DeviceInfo? = null
    var timestamp: Long? = null
}
