/*
 * Wraps a user identifier string in its own value-compared type.
 */
package com.quatato.android.domain.configuration

data class UserId(val id: String)
