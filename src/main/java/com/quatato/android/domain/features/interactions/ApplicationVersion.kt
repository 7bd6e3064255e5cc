/*
 * Wraps the application version as plain text, compared by value.
 */
package com.quatato.android.domain.features.interactions

data class ApplicationVersion(val value: String)
