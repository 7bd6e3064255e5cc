package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.utils.ResultCallback

/**
 * The OfflineManager provides utility functions for handling interactions that were not sent to the server
 * during the app's normal processing.
 */
interface OfflineManager {
    /**
     * Starts the offline manager.
     */
    fun start()

    /**
     * Update the offline manager with the new configuration status.
     * @param active is the offline manager active or not.
     * @param callback The callback to provide status update to.
     */
    fun update(
            active: Boolean,
            callback: ResultCallback
    )

    /**
     * Deletes the offline request of the desired ID.
     * @param id The id of the interaction to delete.
     */
    fun delete(id: Long)

    /**
     * Removes the offline request with the given id.
     * @param id Id of the request to remove.
     */
    fun remove(id: Long)

    /**
     * Queues a request for later sending.
     */
    fun enqueue(
            isGdprConsented: Boolean,
            baseRequest: BaseRequest
    )
}
