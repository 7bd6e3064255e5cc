/*
 * Wraps a shared secret string in its own value-compared type.
 */
package com.quatato.android.domain.configuration

data class SharedSecret(val value: String)
