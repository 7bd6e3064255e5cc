package com.quatato.android.infrastructure.server.responses

import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers

/**
 * The server's answer to an interaction: the status, the visitor's tid, and the trackers, capture
 * points and optimizations to apply on the interaction's path.
 */
class BaseResponse(
    val statusCode: Int,
    val tid: String?,
    val trackers: Array<Trackers>,
    val captures: Array<Captures>,
    val optimizations: Array<Optimizations>,
    val trace: String?,
    val interactionPath: String?
)
