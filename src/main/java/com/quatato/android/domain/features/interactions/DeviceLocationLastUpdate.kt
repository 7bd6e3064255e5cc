/*
 * Wraps the last location update as a Long, which DeviceInformation defaults to 0L.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLocationLastUpdate(val value: Long)
