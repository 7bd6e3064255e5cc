/*
 * Wraps the application name string; equality compares the wrapped value.
 */
package com.quatato.android.domain.features.interactions

data class ApplicationName(val value: String)
