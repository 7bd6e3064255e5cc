/*
 * Wraps each suspending OfflineInteractionsStore operation in a callback-style function, for
 * callers that are not inside a coroutine. Each wrapper launches in a new CoroutineScope on the IO
 * dispatcher from ServiceLocator and calls one store method. It then maps the Either result onto
 * the callback: Left gives the exception, and Right gives null plus the payload. The callback
 * therefore runs on an IO dispatcher thread, not on the caller's thread. The returned Job is the
 * only handle for cancelling or waiting on the work.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.ServiceLocator
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.monads.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Unlike the other wrappers, a failure passes false rather than null as the second argument, so
 * test the exception first.
 */
fun OfflineInteractionsStore.deleteAllRequests(callback: (Exception?, Boolean?) -> Unit): Job {
    // The scope is created per call and kept nowhere, so only the returned Job can cancel this
    // work.
    return CoroutineScope(ServiceLocator.getCoroutineDispatcher().ioDispatcher).launch {
        when (val result = clearRequests()) {
            is Either.Left -> callback.invoke(result.left, false)
            is Either.Right -> callback.invoke(null, result.right)
        }
    }
}

/**
 * On failure the Boolean argument is null.
 */
fun OfflineInteractionsStore.deleteRequest(id: Long, callback: (Exception?, Boolean?) -> Unit): Job {
    return CoroutineScope(ServiceLocator.getCoroutineDispatcher().ioDispatcher).launch {
        when (val result = removeRequest(id)) {
            is Either.Left -> callback.invoke(result.left, null)
            is Either.Right -> callback.invoke(null, result.right)
        }
    }
}

/**
 * The filters and predicate go straight to iterateRequests, and the callback fires once with its
 * Int result after that call returns.
 */
fun OfflineInteractionsStore.forEach(
        siteKey: SiteKey?,
        thinstance: Thinstance?,
        predicate: (OfflineInteractionEntity) -> Unit,
        callback: (Exception?, Int?) -> Unit
): Job {
    return CoroutineScope(ServiceLocator.getCoroutineDispatcher().ioDispatcher).launch {
        when (val result = iterateRequests(siteKey, thinstance, predicate)) {
            is Either.Left -> callback.invoke(result.left, null)
            is Either.Right -> callback.invoke(null, result.right)
        }
    }
}

/**
 * As with deleteRequest, a Left result gives the exception with a null Boolean.
 */
fun OfflineInteractionsStore.saveOfflineRequest(
        offlineInteractionEntity: OfflineInteractionEntity,
        callback: (Exception?, Boolean?) -> Unit
): Job {
    return CoroutineScope(ServiceLocator.getCoroutineDispatcher().ioDispatcher).launch {
        when (val result = saveRequest(offlineInteractionEntity)) {
            is Either.Left -> callback.invoke(result.left, null)
            is Either.Right -> callback.invoke(null, result.right)
        }
    }
}
