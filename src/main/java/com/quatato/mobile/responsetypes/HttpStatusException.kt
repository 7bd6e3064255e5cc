/*
 * Unchecked exception that carries an HTTP status code with its message.
 */
package com.quatato.mobile.responsetypes

class HttpStatusException(
    private val httpStatusCode: Int,
    private val errorMessage: String
) : RuntimeException(errorMessage)
