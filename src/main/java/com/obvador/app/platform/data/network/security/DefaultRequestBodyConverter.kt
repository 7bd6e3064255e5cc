/*
 * Turns an OkHttp request body into a UTF-8 string by writing it into an Okio buffer. A null body
 * or a failed write gives an empty string.
 */
package com.obvador.app.platform.data.network.security

import java.io.IOException
import javax.inject.Inject
import okhttp3.RequestBody
import okio.Buffer

internal class DefaultRequestBodyConverter @Inject constructor() : RequestBodyConverter {

    override fun convert(requestBody: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (requestBody != null) {
                requestBody.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        } catch (e: IOException) {
            ""
        }
    }
}
