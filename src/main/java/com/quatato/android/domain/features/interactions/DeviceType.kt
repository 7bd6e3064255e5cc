/*
 * Holds the device type as free text, not an enum, so any string is accepted.
 */
package com.quatato.android.domain.features.interactions

data class DeviceType(val value: String)
