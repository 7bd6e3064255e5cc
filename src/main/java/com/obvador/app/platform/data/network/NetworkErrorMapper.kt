/*
 * Turns a throwable from a network call into a PoqError: HTTP failures are mapped from their error
 * body, socket timeouts become Unspecified and anything else Unavailable. For an HTTP failure the
 * body is read as text, deserialized into Message, and its messageError is carried in
 * PoqError.Message.
 */
package com.obvador.app.platform.data.network

import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.model.Message
import com.obvador.platform.poqresult.PoqError
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Implementation of [ErrorMapper] for network exceptions.
 */
class NetworkErrorMapper(
    private val jsonDeserializer: JsonDeserializer
) : ErrorMapper {

    private fun readErrorBody(httpException: HttpException): String? {
        return httpException.response()?.errorBody()?.string()
    }

    private fun parseMessage(httpException: HttpException): Message? {
        return jsonDeserializer.deserialize(readErrorBody(httpException), Message::class.java)
    }

    private fun toPoqResult(httpException: HttpException): PoqError {
        return try {
            val message = parseMessage(httpException)
            PoqError.Message(
                message!!.messageError
            )
        } catch (e: Exception) {
            // Any exception while reading or parsing the body, including a null Message reaching
            // the !! above, falls back to Unavailable.
            PoqError.Unavailable
        }
    }

    override fun map(origin: Throwable): PoqError {
        return when (origin) {
            is HttpException -> toPoqResult(origin)
            is SocketTimeoutException -> PoqError.Unspecified
            else -> PoqError.Unavailable
        }
    }
}
