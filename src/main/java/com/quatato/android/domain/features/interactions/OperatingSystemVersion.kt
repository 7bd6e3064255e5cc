/*
 * Wraps an operating system version string in its own value type.
 */
package com.quatato.android.domain.features.interactions

data class OperatingSystemVersion(val value: String)
