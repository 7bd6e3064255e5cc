/*
 * Wraps latitude as a Double; DeviceInformation defaults it to 0.0.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLatitude(val value: Double)
