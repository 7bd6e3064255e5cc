/*
 * Builds a queued network request that reports an app install to the touchpoint's
 * "/one-appInstall" endpoint, carrying the device info and using the install time as its
 * timestamp. The anonymous response handler first runs the base handling, then turns success or
 * failure into app-install actions on the state holder. Any exception thrown while building is
 * logged and becomes a null return.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.interactions.appinstall.AppInstallActions
import com.quatato.android.infrastructure.server.entitys.DeviceInfo
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.connectivity.NetworkOperationError
import com.quatato.responsehandlers.ResponseHandler
import com.quatato.utils.NetworkRequestQueue
import com.quatato.utils.ResponseDispatcher
import java.net.URI

//region Factory Methods
fun createAppInstallRequest(queueKey: String?, touchpoint: URI?, installId: String?, deviceInfo: DeviceInfo?, appInstallTime: Long?): NetworkRequestQueue.QueuedRequest? {
    try {
        val baseRequest = BaseRequest("$touchpoint/one-appInstall")
        baseRequest.deviceInfo = deviceInfo
        baseRequest.timestamp = appInstallTime

        // The !! throws when no runtime manager is registered; the catch below turns that into a
        // logged error and a null result.
        val runtimeManager = ServiceLocator.getRuntimeManager()!!
        val responseDispatcher = ResponseDispatcher()
        val responseHandler = object : ResponseHandler("/one-appInstall", runtimeManager, responseDispatcher) {
            override fun onResponse(response: BaseResponse) {
                super.onResponse(response)
                // Success carries both the queue key and the install id, so reducers can tell
                // which queued install finished.
                ServiceLocator.getStateHolder().dispatch(AppInstallActions.AppInstallSuccessAction(queueKey, installId))
            }

            override fun onError(error: NetworkOperationError?) {
                super.onError(error)
                // The error action gets no queue key, and a null error gives a null exception.
                ServiceLocator.getStateHolder().dispatch(AppInstallActions.AppInstallErrorAction(null, error?.exception))
            }
        }

        return NetworkRequestQueue.QueuedRequest(queueKey, baseRequest, responseHandler, 14)
    } catch (e: Exception) {
        ServiceLocator.getLogger().error(e)
        return null
    }
}
//endregion
