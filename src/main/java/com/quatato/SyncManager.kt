package com.quatato

import androidx.collection.ArrayMap
import com.quatato.android.api.interactions.Interaction
import com.quatato.android.api.interactions.InteractionRequest
import com.quatato.android.api.responsetypes.toApiResponse
import com.quatato.android.infrastructure.features.interactions.offline.OfflineManager
import com.quatato.android.infrastructure.network.ConnectivityChecker
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.connectivity.NetworkOperationCallback
import com.quatato.connectivity.NetworkOperationError
import com.quatato.sdk.logging.Logger
import com.quatato.utils.NetworkRequestQueue

/**
 * Sends interactions and properties to the runtime service through the request queue, or keeps
 * them offline while there is no connection, and keeps the responses delivered to the app under
 * their interaction path.
 */
class SyncManager(
    private val registry: OfflineApi.OfflineApiCallbacks,
    private val connectivity: ConnectivityChecker,
    private val offlineManager: OfflineManager,
    private val queue: NetworkRequestQueue,
    private val resultDeliverer: ResultDeliverer<*>,
    private val logger: Logger
) : ResponseStore, ViewEventCallback {

    fun sendInteraction(online: Boolean, requestUri: String, properties: Map<String, String>?, callback: Interaction?) =
        send(online, false, BaseRequest(requestUri).apply { this.properties = properties }, callback)

    fun sendProperties(online: Boolean, requestUri: String, properties: Map<String, String>?, storeOnly: Boolean, callback: Interaction?) =
        send(online, storeOnly, BaseRequest(requestUri).apply { this.properties = properties }, callback)

    /** Keeps a request made before the SDK could send it, to go out once it can. */
    fun sendRequest(request: InteractionRequest) = sendRequestWithCallback(request, null)

    fun sendRequestWithCallback(request: InteractionRequest, callback: Interaction?) {
        val path = request.interaction?.uri?.toString() ?: return
        offlineManager.enqueue(true, BaseRequest(path).apply { properties = request.properties })
        callback?.let { logger.debug { "Request on $path kept until the SDK is configured" } }
    }

    /** Sends what was kept while the connection was down. */
    fun onConnectivityRestored() = offlineManager.start()

    private fun send(online: Boolean, storeOnly: Boolean, request: BaseRequest, callback: Interaction?) {
        if (storeOnly || !online || !connectivity.hasInternet()) {
            request.timestamp = System.currentTimeMillis()
            offlineManager.enqueue(true, request)
            return
        }
        queue.enqueue(NetworkRequestQueue.QueuedRequest(request.uri, request, object : NetworkOperationCallback<BaseResponse?> {
            override fun onSuccess(data: BaseResponse?) {
                callback?.handleApiResponse(data.toApiResponse())
            }

            override fun onFailure(error: NetworkOperationError?) {
                if (error?.kind == NetworkOperationError.Kind.HTTP) {
                    callback?.handleHttpStatusException(
                        com.quatato.android.api.responsetypes.HttpStatusException(error.httpStatusCode, error.message.orEmpty())
                    )
                } else {
                    callback?.handleSystemException(
                        com.quatato.android.api.responsetypes.SystemException(-1, error?.message.orEmpty())
                    )
                }
            }
        }, INTERACTION_REQUEST))
    }

    /** A captured value: sent as the one property of an interaction on the selector's path. */
    override fun onEvent(selector: String?, value: String?) {
        sendProperties(true, selector ?: return, mapOf(selector to value.orEmpty()), false, null)
    }

    /** Captured values (DataCapture): sent as the properties of an interaction on the selector's path. */
    override fun onMapEvent(selector: String?, values: ArrayMap<String, String>?) {
        sendProperties(true, selector ?: return, values, false, null)
    }

    override fun saveResponse(name: String, response: BaseResponse) = registry.saveResponse(name, response)

    override fun loadResponse(name: String): BaseResponse? = registry.loadResponse(name)

    private companion object {
        const val INTERACTION_REQUEST = 1
    }
}
