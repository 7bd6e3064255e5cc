/*
 * Turns a PoqError into text for the user: a Message error passes its own text through, and the
 * other two cases return the messages injected at construction.
 */
package com.obvador.core.presentation.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError

class PoqResultErrorMapper(
    private val timeoutErrorMessage: String,
    private val genericErrorMessage: String
) : Mapper<String, PoqError> {

    override fun map(origin: PoqError): String = when (origin) {
        is PoqError.Message -> origin.message
        is PoqError.Unspecified -> timeoutErrorMessage
        is PoqError.Unavailable -> genericErrorMessage
    }
}
