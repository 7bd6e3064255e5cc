package com.quatato.utils

import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.connectivity.NetworkOperationError

/**
 * Hands a response, or the error a request ended with, to the listeners added to it.
 */
class ResponseDispatcher {
    private val responseListeners = mutableListOf<(BaseResponse) -> Unit>()
    private val errorListeners = mutableListOf<(NetworkOperationError?) -> Unit>()

    fun onResponse(listener: (BaseResponse) -> Unit) = apply { responseListeners += listener }

    fun onError(listener: (NetworkOperationError?) -> Unit) = apply { errorListeners += listener }

    fun dispatch(response: BaseResponse) = responseListeners.forEach { it(response) }

    fun dispatchError(error: NetworkOperationError?) = errorListeners.forEach { it(error) }
}
