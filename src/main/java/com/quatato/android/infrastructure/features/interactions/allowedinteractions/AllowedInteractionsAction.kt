/*
 * FetchSucceeded may carry a null result, while FetchFailed needs both a LogEvent code and a
 * non-null Throwable.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.sdk.logging.LogEvent

/**
 * Loading the allowed interactions kept on the device.
 */
sealed class AllowedInteractionsAction {
    object FetchStarted : AllowedInteractionsAction()
    data class FetchSucceeded(val result: AllowedInteractionsResult?) : AllowedInteractionsAction()
    data class FetchFailed(val systemCode: LogEvent, val throwable: Throwable) : AllowedInteractionsAction()
}
