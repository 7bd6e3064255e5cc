/*
 * Declares how the app's touchpoint is registered, with the outcome reported through callbacks
 * rather than returned.
 */
package com.quatato.android.repository.features.touchpoints

import com.quatato.android.domain.features.touchpoints.TouchpointKey
import com.quatato.android.domain.features.touchpoints.TouchpointPair
import com.quatato.android.domain.functional.Consumer
import com.quatato.android.domain.result.FailureResult
import com.quatato.android.domain.result.SuccessResult

/**
 * Registers the app's touchpoint (its host and URI) with the server.
 */
interface TouchpointRepository {
    /**
     * Both callbacks default to null, so a caller may leave out either one.
     */
    fun createTouchpoint(
        touchpoint: TouchpointPair,
        errorCallback: Consumer<FailureResult<Exception>>? = null,
        resultCallback: Consumer<SuccessResult<TouchpointKey>>? = null
    )
}
