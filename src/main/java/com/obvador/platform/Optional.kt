/*
 * Sealed optional value: Some wraps a value, None marks absence.
 */
package com.obvador.platform

sealed class Optional<out T> {

    class Some<out T>(val value: T) : Optional<T>()

    object None : Optional<Nothing>()
}
