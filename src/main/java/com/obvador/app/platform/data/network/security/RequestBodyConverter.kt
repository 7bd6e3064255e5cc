package com.obvador.app.platform.data.network.security

import okhttp3.RequestBody

/**
 * Used to convert a request body into a String
 */
internal interface RequestBodyConverter {
    /**
     * @param requestBody is the body of the request
     *
     * @return the [requestBody] body as a String
     */
    fun convert(requestBody: RequestBody?): String
}
