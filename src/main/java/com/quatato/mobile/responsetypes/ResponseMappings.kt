/*
 * Converts between the mobile response types and the server entities. A OneResponse becomes a
 * BaseResponse, with its lists copied into arrays and its path turned into a string. An
 * Optimizations entity becomes an OptimizationPoint.
 */
package com.quatato.mobile.responsetypes

import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers
import com.quatato.android.infrastructure.server.responses.BaseResponse

/**
 * A null response maps to code -1 with empty arrays and a null tid, trace and path, instead of
 * throwing.
 */
fun OneResponse?.toBaseResponse(): BaseResponse =
    if (this == null) BaseResponse(
        -1,
        null,
        arrayOf<Trackers>(),
        arrayOf<Captures>(),
        arrayOf<Optimizations>(),
        null,
        null
    ) else BaseResponse(
        httpResponseCode,
        tid,
        trackers.toTypedArray(),
        captures.toTypedArray(),
        optimizations.toTypedArray(),
        trace,
        interactionPath.uri.toString()
    )

/**
 * Null maps to an all-null point, and a missing viewpoint leaves only the last two fields null.
 */
fun Optimizations?.toOptimizationPoint(): OptimizationPoint =
    if (this == null) OptimizationPoint() else OptimizationPoint(
        data,
        path,
        responseId,
        dataMimeType,
        directives,
        name,
        viewpoint?.name,
        viewpoint?.id
    )
