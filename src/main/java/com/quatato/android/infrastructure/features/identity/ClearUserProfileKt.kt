/*
 * Suspends the caller until one queued network request finishes, and clears the stored session
 * only when it succeeds. The callback resumes the coroutine with Unit after clearSession, or with
 * an exception if the request fails or clearSession throws.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.ServiceLocator
import com.quatato.connectivity.NetworkOperationCallback
import com.quatato.connectivity.NetworkOperationError
import com.quatato.utils.NetworkRequestQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun NetworkRequestQueue.clearUserProfile() = suspendCancellableCoroutine<Unit> { continuation ->
    this.enqueue(
        NetworkRequestQueue.QueuedRequest(
            "",
            null,
            object : NetworkOperationCallback<Any?> {
                override fun onSuccess(data: Any?) {
                    // A cancelled caller is never resumed, and its session is left untouched.
                    if (continuation.isActive) {
                        try {
                            // If no preference storage is available, clearing is skipped but the
                            // call still succeeds.
                            ServiceLocator.getPreferenceStorage()?.clearSession()
                            continuation.resume(Unit)
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                        }
                    }
                }

                override fun onFailure(error: NetworkOperationError?) {
                    if (continuation.isActive) {
                        // The error's own exception is preferred; a null error gives the message
                        // "Clear User Profile Error: null".
                        continuation.resumeWithException(
                            error?.exception
                                ?: Exception("Clear User Profile Error: ${error?.message}")
                        )
                    }
                }
            },
            0xB
        )
    )
}
