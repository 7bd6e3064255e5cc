package com.quatato.android.infrastructure.server.entitys

/**
 * The device as requests describe it to the server. Location stays null when none was recorded,
 * and the IP address when the user's policy forbids sending it.
 */
class DeviceInfo {
    var appName: String? = null
    var appVersion: String? = null
    var osName: String? = null
    var osVersion: String? = null
    var deviceType: String? = null
    var manufacturer: String? = null
    var model: String? = null
    var locale: String? = null
    var ipAddress: String? = null
    var locLatitude: Double? = null
    var locLongitude: Double? = null
    var locHorzAccuracy: Double? = null
    var locLastUpdated: Long? = null
}
