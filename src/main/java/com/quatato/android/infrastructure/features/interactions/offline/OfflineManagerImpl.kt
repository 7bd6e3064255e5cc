/*
 * Sits between the offline store and the network queue. enqueue turns a consented BaseRequest into
 * an OfflineInteractionEntity stamped with the current site, host and touchpoint. start replays
 * the entities kept for the current site and host through NetworkRequestQueue. Each replayed
 * request deletes its row in its success callback, so a failed send leaves the row for a later
 * start. Configuration is read from the SDK store at call time, not kept in fields.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.android.infrastructure.configuration.endpoint
import com.quatato.android.infrastructure.configuration.siteConfig
import com.quatato.android.infrastructure.configuration.uri
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.android.state.SdkState
import com.quatato.connectivity.NetworkOperationCallback
import com.quatato.connectivity.NetworkOperationError
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store
import com.quatato.utils.CallbackResult
import com.quatato.utils.NetworkRequestQueue
import com.quatato.utils.ResultCallback

/**
 * Keeps the requests that could not be sent in the offline store and sends them, oldest first,
 * once the SDK is active again; a request leaves the store when the server has taken it.
 */
class OfflineManagerImpl(
    private val store: OfflineInteractionsStore,
    private val queue: NetworkRequestQueue,
    private val state: Store<SdkState>,
    private val logger: Logger
) : OfflineManager {

    override fun start() {
        val current = state.getState()
        // Only rows for the current site config and endpoint are asked for. Errors from the store
        // are logged and its second callback value is ignored.
        store.forEach(siteConfig(current), endpoint(current), { entity ->
            val request = BaseRequest(entity.uri).apply {
                // The stored properties and timestamp are put back, so the request keeps the time
                // it was enqueued rather than now.
                properties = entity.properties
                timestamp = entity.timestamp
            }
            // The entity id, as a string, names the queued request, so a null id gives a null
            // queue id. INTERACTION_REQUEST tags the kind of request.
            queue.enqueue(NetworkRequestQueue.QueuedRequest(entity.id?.toString(), request, object : NetworkOperationCallback<BaseResponse?> {
                override fun onSuccess(data: BaseResponse?) {
                    // The row is deleted only once a send succeeds, and an entity without an id is
                    // never deleted here.
                    entity.id?.let { remove(it) }
                }

                // A failed send is only logged at debug level and its row stays for the next
                // start.
                override fun onFailure(error: NetworkOperationError?) {
                    logger.debug { "Offline interaction ${entity.id} not sent: ${error?.message}" }
                }
            }, INTERACTION_REQUEST))
        }) { error, _ -> error?.let { logger.error(it) } }
    }

    /**
     * When inactive, this does nothing but still reports SUCCESS. When active, the callback runs
     * as soon as start returns, without waiting for any send to finish.
     */
    override fun update(active: Boolean, callback: ResultCallback) {
        if (active) start()
        callback.onResult(CallbackResult.SUCCESS)
    }

    override fun delete(id: Long) {
        // Deletion errors are logged, not thrown.
        store.deleteRequest(id) { error, _ -> error?.let { logger.error(it) } }
    }

    /**
     * Same as delete; the success callback in start uses it.
     */
    override fun remove(id: Long) = delete(id)

    override fun enqueue(isGdprConsented: Boolean, baseRequest: BaseRequest) {
        // Without consent the request is dropped and nothing is stored.
        if (!isGdprConsented) return
        val current = state.getState()
        // type is INTERACTION when properties are null or empty and PROPERTY otherwise, and a
        // missing timestamp falls back to the current time. Site, host and touchpoint may all be
        // null before configuration.
        val entity = OfflineInteractionEntity(
            siteKey = siteConfig(current)?.key,
            thinstance = endpoint(current)?.uri?.toString(),
            touchpoint = uri(current)?.toString(),
            uri = baseRequest.uri,
            properties = baseRequest.properties,
            type = if (baseRequest.properties.isNullOrEmpty()) InteractionType.INTERACTION else InteractionType.PROPERTY,
            timestamp = baseRequest.timestamp ?: System.currentTimeMillis()
        )
        // A failed save is only logged, so the caller cannot tell that the interaction was lost.
        store.saveOfflineRequest(entity) { error, _ -> error?.let { logger.error(it) } }
    }

    private companion object {
        /**
         * The kind tag given to every queued offline replay.
         */
        const val INTERACTION_REQUEST = 1
    }
}
