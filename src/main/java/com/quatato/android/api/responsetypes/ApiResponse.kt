/*
 * Carries a mapped server response; the internal constructor limits creation to this module, such
 * as toApiResponse, and the defaults give status 0, empty strings and lists, and an interaction
 * path built from an empty URI.
 */
package com.quatato.android.api.responsetypes

import com.quatato.android.api.interactions.InteractionPath
import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers
import java.net.URI

class ApiResponse internal constructor(
    val httpStatusCode: Int = 0,
    val tid: String? = "",
    val trackers: List<Trackers>? = emptyList(),
    val captures: List<Captures>? = emptyList(),
    val optimizations: List<Optimizations>? = emptyList(),
    val trace: String? = "",
    val interactionPath: InteractionPath? = InteractionPath(URI.create(""))
)
