/*
 * Reacts to every InitializationAction.Reset by checking whether the state already marks SSL as
 * updated. If it is not updated, it asks the security manager to update and suspends until one of
 * its two callbacks fires. A reported LogEvent becomes ErrorUpdatingSslAction, and a callback with
 * no event becomes SslUpdatedAction. Any throwable is logged and turns into NoAction, and the
 * mapping runs on the main dispatcher.
 */
package com.quatato.android.infrastructure.security

import com.quatato.ServiceLocator
import com.quatato.android.domain.functional.Action
import com.quatato.android.domain.functional.Consumer
import com.quatato.android.infrastructure.initialization.InitializationAction
import com.quatato.android.services.security.SecurityManager
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Epic to deal with updating the SSL Provider.
 */

// region UpdateSSLEpic Utility Classes
internal typealias UpdateSSLDispatcher = CoroutineDispatchers
// endregion

// Suspends until the security manager reports the SSL update result; a non-null event means it failed.
private suspend fun awaitSslUpdate(securityManager: SecurityManager): LogEvent? {
    // Bridges the callback-based onSslUpdate into a suspend call, and cancelling the collector
    // cancels the wait.
    return suspendCancellableCoroutine { continuation ->
        if (continuation.isActive) {
            securityManager.onSslUpdate(
                object : Consumer<LogEvent> {
                    override fun apply(value: LogEvent) {
                        // isActive turns false after the first resume, so a later callback
                        // invocation is ignored instead of resuming the continuation twice.
                        if (continuation.isActive) {
                            continuation.resume(value)
                        }
                    }
                },
                object : Action {
                    override fun apply() {
                        if (continuation.isActive) {
                            // The success path resumes with null, which the caller reads as no
                            // error.
                            continuation.resume(null)
                        }
                    }
                }
            )
        }
    }
}

internal fun updateSSLEpic(
    epicDispatchers: UpdateSSLDispatcher
) = Epic<SdkState> { actions, getState ->
    createUpdateFlow(epicDispatchers, actions, getState)
}

private fun createUpdateFlow(
    epicDispatchers: UpdateSSLDispatcher,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<Any> = actions
    .filterIsInstance<InitializationAction.Reset>()
    .map {
        try {
            // If SSL is already updated, nothing is done and no action is dispatched.
            if (sslUpdatedSelector(getState())) {
                EpicAction.NoAction
            } else {
                val securityManager = ServiceLocator.getSecurityManager()
                // logger.debug returns Unit, so let always yields ErrorUpdatingSslAction for a
                // non-null event, and the elvis fallback applies only when the event is null.
                awaitSslUpdate(securityManager)?.let {
                    ServiceLocator.getLogger().debug(it)
                    SecurityAction.ErrorUpdatingSslAction
                } ?: SecurityAction.SslUpdatedAction
            }
        } catch (e: Throwable) {
            // Catching here inside map keeps the upstream flow alive, so a later Reset can still
            // trigger another attempt.
            ServiceLocator.getLogger().error(e)
            EpicAction.NoAction
        }
    }.flowOn(epicDispatchers.mainDispatcher)
