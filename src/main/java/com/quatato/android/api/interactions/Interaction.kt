package com.quatato.android.api.interactions

import com.quatato.android.api.responsetypes.ApiResponse
import com.quatato.android.api.responsetypes.HttpStatusException
import com.quatato.android.api.responsetypes.SystemException

/**
 * Base interaction interface that can be extended or implemented as required.
 */
interface Interaction {
    /**
     * Executed on successful API response.
     *
     * @param apiResponse API response
     */
    fun handleApiResponse(apiResponse: ApiResponse)

    /**
     * Executed on failed HTTP response.
     *
     * @param httpStatusException failed HTTP response
     */
    fun handleHttpStatusException(httpStatusException: HttpStatusException)

    /**
     * Executed on system exception.
     *
     * @param systemException system exception
     */
    fun handleSystemException(systemException: SystemException)
}
