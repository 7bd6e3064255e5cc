package com.obvador.platform.poqresult

/**
 * The error of a failed [PoqResult].
 */
sealed class PoqError {

    /**
     * An error that carries a message to show, such as the one in a server's error body.
     */
    data class Message(val message: String) : PoqError()

    /**
     * An error whose cause is not told, such as a timeout.
     */
    object Unspecified : PoqError()

    /**
     * The result could not be had.
     */
    object Unavailable : PoqError()
}
