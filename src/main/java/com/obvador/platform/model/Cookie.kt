/*
 * Immutable data class holding one cookie as a single raw string.
 */
package com.obvador.platform.model

data class Cookie(
    val rawValue: String
)
