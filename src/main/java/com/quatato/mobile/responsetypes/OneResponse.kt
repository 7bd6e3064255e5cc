/*
 * Holds the result of one server exchange: the interaction path, tid, optimization points, and
 * server trackers, captures and optimizations. Every field has a default, so an empty instance is
 * a successful response with no content. ResponseMappings turns it into the server layer's
 * BaseResponse.
 */
package com.quatato.mobile.responsetypes

import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers
import com.quatato.mobile.interactions.InteractionPath
import java.net.HttpURLConnection.HTTP_OK
import java.net.URI

data class OneResponse(
    val interactionPath: InteractionPath = InteractionPath(URI.create("")),
    val tid: String? = "",
    val optimizationPoints: Set<OptimizationPoint> = emptySet(),
    val httpResponseCode: Int = HTTP_OK,
    val optimizations: List<Optimizations> = emptyList(),
    val trackers: List<Trackers> = emptyList(),
    val captures: List<Captures> = emptyList(),
    val trace: String? = "",
) {
    /**
     * Success means exactly status 200, so other 2xx codes such as 204 count as failures.
     */
    val isSuccess: Boolean get() = httpResponseCode == HTTP_OK

    /**
     * Leaves out the optimizations, trackers, captures and trace, and shows the derived success
     * flag in place of the raw code.
     */
    override fun toString(): String =
        "OneResponse(interactionPath=$interactionPath, tid=$tid, optimizationPoints=$optimizationPoints, success=$isSuccess)"
}
