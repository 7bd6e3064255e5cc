/*
 * Sends a deep-link interaction request asynchronously and returns a CompletableFuture of its
 * response. sendInteraction calls trySendInteraction with rethrowing off. trySendInteraction
 * checks the SDK's disabled flag, handles a null request, and otherwise runs oneSendInteraction on
 * the shared coroutine scope. Failures are logged, and whenever no future is produced the caller
 * still gets one already completed with null.
 */
package com.quatato.mobile

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.sdk.SdkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

/**
 * Built once, on first use, by SharedScopeFactory.
 */
val sharedScope: CoroutineScope by lazy(SharedScopeFactory)

@Throws(ExecutionException::class)
fun sendInteraction(interactionRequest: DeepLinkInteractions?): CompletableFuture<OneResponse?> {
    return trySendInteraction(requestObject = interactionRequest)
}

@Throws(ExecutionException::class)
fun trySendInteraction(rethrowExceptions: Boolean = false, requestObject: DeepLinkInteractions?): CompletableFuture<OneResponse?> {
    return try {
        when (ServiceLocator.isDisabled()) {
            true -> {
                ServiceLocator.getLogger().error(message = DisabledStateMessage)
                null
            }

            false -> {
                // With rethrowing on, a null request is an error rather than a warning.
                if (rethrowExceptions && requestObject == null) {
                    throw SdkException(SystemCode.ERROR_INTERACTION_REQUEST_IS_NULL)
                }
                if (requestObject == null) {
                    ServiceLocator.getLogger().warn(SystemCode.ERROR_INTERACTION_REQUEST_IS_NULL)
                    CompletableFuture.completedFuture<OneResponse?>(null)
                } else {
                    sharedScope.async { oneSendInteraction(rethrowExceptions, requestObject) }.asCompletableFuture()
                }
            }
        }
    }
    catch (e: Throwable) {
        ServiceLocator.getLogger().error(e)
        // A null result here falls through to the elvis operator, which turns it into a completed
        // null future.
        when (rethrowExceptions) {
            false -> null
            true -> throw e
        }
    } ?: CompletableFuture.completedFuture<OneResponse?>(null)
}
