/*
 * Holds the two SSL update flags, both false until securityReducer sets them.
 */
package com.quatato.android.infrastructure.security

data class SecurityState(
    val sslUpdated: Boolean = false,
    val errorUpdatingSsl: Boolean = false
)
