/*
 * Wraps the DeviceManufacture text; DeviceInformation defaults it to an empty string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceManufacture(val value: String)
