/*
 * Wraps the device locale as plain text, compared by value.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLocale(val value: String)
