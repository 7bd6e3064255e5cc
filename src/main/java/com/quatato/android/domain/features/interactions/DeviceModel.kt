/*
 * Wraps the device model as text; DeviceInformation defaults it to an empty string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceModel(val value: String)
