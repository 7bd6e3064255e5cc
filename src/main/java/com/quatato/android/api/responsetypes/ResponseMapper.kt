package com.quatato.android.api.responsetypes

import com.quatato.android.api.interactions.InteractionPath
import com.quatato.android.infrastructure.server.responses.BaseResponse
import java.net.URI

/** Maps a server response to an [ApiResponse]; a null response yields one with default values. */
fun BaseResponse?.toApiResponse(): ApiResponse {
    return this?.let {
        // toList() gives the response its own list copies; URI.create throws
        // IllegalArgumentException if interactionPath is not a valid URI.
        ApiResponse(
            httpStatusCode = it.statusCode,
            tid = it.tid,
            trackers = it.trackers.toList(),
            captures = it.captures.toList(),
            optimizations = it.optimizations.toList(),
            trace = it.trace,
            interactionPath = InteractionPath(URI.create(it.interactionPath))
        )
    } ?: ApiResponse()
}
