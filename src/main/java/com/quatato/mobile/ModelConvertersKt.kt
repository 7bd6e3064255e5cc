/*
 * Converts between mobile-facing models and API models. Interaction paths and deep-link
 * interactions become API requests, while API responses and errors come back as OneResponse,
 * HttpStatusException and SystemCodeException. Each converter that takes a nullable receiver
 * returns a default object for null instead of failing.
 */
package com.quatato.mobile

import com.quatato.android.api.interactions.InteractionPath as Interaction
import com.quatato.android.api.interactions.InteractionRequest
import com.quatato.android.api.responsetypes.ApiResponse
import com.quatato.android.api.responsetypes.HttpStatusException as HttpError
import com.quatato.android.api.responsetypes.SystemException
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.interactions.InteractionPath
import com.quatato.mobile.responsetypes.HttpStatusException
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.SystemCodeException
import com.quatato.mobile.responsetypes.toOptimizationPoint
import com.quatato.sdk.logging.LogEvent
import java.net.URI

internal fun InteractionPath?.toApiInteraction(): Interaction {
    // A null path becomes an interaction built on an empty java.net.URI, which the URI constructor
    // accepts.
    return this?.let { Interaction(it.uri) } ?: Interaction(URI(""))
}

internal fun DeepLinkInteractions?.toApiInteractionRequest(): InteractionRequest {
    return this?.let {
        // A null receiver yields a request from a bare builder, with no interaction or properties
        // set on it.
        InteractionRequest.Builder().interaction(it.interaction.toApiInteraction()).properties(it.properties).build()
    } ?: InteractionRequest.Builder().build()
}

internal fun Interaction?.fromApiInteraction(): InteractionPath {
    val uri = this?.uri
    return uri?.let { InteractionPath(it) } ?: InteractionPath(URI(""))
}

internal fun HttpError?.toErrorResponse(): HttpStatusException {
    // A null error becomes status -1 with a generic message.
    return this?.let { HttpStatusException(it.httpStatusCode, it.errorMessage) }
        ?: HttpStatusException(-1, "Unknown error.")
}

internal fun ApiResponse?.toResponse(): OneResponse {
    return this?.let {
        // Each nullable collection on the API response becomes an empty one. The optimizations
        // feed both the converted point set, where toSet drops duplicates, and the raw list.
        OneResponse(
            interactionPath = it.interactionPath.fromApiInteraction(),
            tid = it.tid,
            optimizationPoints = it.optimizations?.map(Optimizations::toOptimizationPoint)?.toSet()
                ?: emptySet(),
            httpResponseCode = it.httpStatusCode,
            optimizations = it.optimizations?.toList() ?: emptyList(),
            trackers = it.trackers?.toList() ?: emptyList(),
            captures = it.captures?.toList() ?: emptyList(),
            trace = it.trace
        )
    } ?: OneResponse()
}

internal fun SystemException?.toStatusResponse(): SystemCodeException {
    return this?.let { SystemCodeException(it.systemCode, it.errorMessage) }
        ?: SystemCodeException(-1, "Unknown error.")
}

internal fun LogEvent.toErrorResult(): SystemCodeException {
    // A null event message becomes an empty string, and the event number is carried over as the
    // system code.
    return SystemCodeException(number, message ?: "")
}
