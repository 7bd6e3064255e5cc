/*
 * Exception for data-layer failures; the message defaults to empty and the cause to null.
 */
package com.quatato.android.infrastructure.data

class DataException(
    message: String = "",
    cause: Throwable? = null
) : Exception(message, cause)
