/*
 * Exception carrying an HTTP status code together with its message text.
 */
package com.quatato.android.api.responsetypes

class HttpStatusException internal constructor(val httpStatusCode: Int, val errorMessage: String) :
    Exception(errorMessage)
