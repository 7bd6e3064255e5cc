/*
 * Wraps an operating system name string in its own value type.
 */
package com.quatato.android.domain.features.interactions

data class OperatingSystemName(val value: String)
