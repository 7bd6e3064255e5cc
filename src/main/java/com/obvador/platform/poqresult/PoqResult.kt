package com.obvador.platform.poqresult

/**
 * The outcome of an operation: either a [Success] with its value or a [Failure] with its error.
 *
 * @param T The type of the value on success.
 * @param E The type of the error on failure.
 */
sealed class PoqResult<out T, out E> {

    data class Success<out T>(val value: T) : PoqResult<T, Nothing>()

    data class Failure<out E>(val error: E) : PoqResult<Nothing, E>()
}
