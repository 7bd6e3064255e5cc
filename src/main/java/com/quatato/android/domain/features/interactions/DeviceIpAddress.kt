/*
 * Wraps the IP address as text; DeviceInformation defaults it to "detect".
 */
package com.quatato.android.domain.features.interactions

data class DeviceIpAddress(val value: String)
