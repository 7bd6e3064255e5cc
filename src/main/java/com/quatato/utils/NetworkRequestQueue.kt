package com.quatato.utils

import com.quatato.ViewRegistry
import com.quatato.android.infrastructure.features.identity.tidSelector
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.state.SdkState
import com.quatato.connectivity.NetworkOperationCallback
import com.quatato.connectivity.NetworkOperationError
import com.quatato.connectivity.OneRuntimeServiceApi
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call

/**
 * Sends queued requests to the runtime service one at a time, in the order they were enqueued,
 * and reports each outcome to the request's callback. A request with no body clears the
 * visitor's profile.
 */
class NetworkRequestQueue(
    private val serviceApi: OneRuntimeServiceApi,
    val registry: ViewRegistry,
    private val store: Store<SdkState>,
    private val logger: Logger
) {
    class QueuedRequest(
        val key: String?,
        val request: BaseRequest?,
        val callback: NetworkOperationCallback<*>?,
        val type: Int
    )

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pending = java.util.concurrent.ConcurrentHashMap<QueuedRequest, Int>()

    /** A null request, which a factory gives when it fails, is ignored. */
    fun enqueue(queuedRequest: QueuedRequest?) {
        queuedRequest ?: return
        pending[queuedRequest] = queuedRequest.type
        executor.execute {
            try {
                send(queuedRequest)
            } finally {
                pending.remove(queuedRequest)
            }
        }
    }

    /** Whether a request of the given type is waiting or being sent. */
    fun isQueued(type: Int): Boolean = pending.containsValue(type)

    @Suppress("UNCHECKED_CAST")
    private fun send(queuedRequest: QueuedRequest) {
        val callback = queuedRequest.callback as NetworkOperationCallback<Any?>?
        try {
            val call: Call<out Any> = queuedRequest.request?.let { serviceApi.sendInteraction(it) }
                ?: serviceApi.clearProfile(tidSelector(store.getState()))
            val response = call.execute()
            if (response.isSuccessful) {
                callback?.onSuccess(response.body())
            } else {
                callback?.onFailure(httpError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            logger.error(e)
            callback?.onFailure(internalError(e))
        }
    }

    private fun httpError(code: Int, text: String?) = object : NetworkOperationError() {
        init {
            httpStatusCode = code
            message = text
            kind = Kind.HTTP
        }
    }

    private fun internalError(e: Exception) = object : NetworkOperationError() {
        init {
            message = e.message
            kind = Kind.INTERNAL
            ex = e
        }
    }
}
