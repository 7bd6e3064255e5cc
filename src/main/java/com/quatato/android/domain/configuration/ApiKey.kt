/*
 * Wraps an API key string in its own value-compared type.
 */
package com.quatato.android.domain.configuration

data class ApiKey(val key: String)
