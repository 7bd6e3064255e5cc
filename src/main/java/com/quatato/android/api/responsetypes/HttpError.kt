package com.quatato.android.api.responsetypes

/**
 * A non-success HTTP answer: its status code and message.
 */
class HttpError(val httpStatusCode: Int, val errorMessage: String?)
