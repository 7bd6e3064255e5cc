package com.quatato.responsehandlers

import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.connectivity.NetworkOperationCallback
import com.quatato.connectivity.NetworkOperationError
import com.quatato.utils.NetworkRequestQueue
import com.quatato.utils.ResponseDispatcher

/**
 * Handles the response to a request sent on the given path: the response is kept under the path in
 * the queue's registry and handed to the dispatcher, an error only to the dispatcher.
 */
open class ResponseHandler(
    private val path: String,
    private val queue: NetworkRequestQueue,
    private val dispatcher: ResponseDispatcher
) : NetworkOperationCallback<BaseResponse> {

    open fun onResponse(response: BaseResponse) {
        queue.registry.saveResponse(path, response)
        dispatcher.dispatch(response)
    }

    open fun onError(error: NetworkOperationError?) {
        dispatcher.dispatchError(error)
    }

    override fun onSuccess(data: BaseResponse) = onResponse(data)

    override fun onFailure(error: NetworkOperationError?) = onError(error)
}
