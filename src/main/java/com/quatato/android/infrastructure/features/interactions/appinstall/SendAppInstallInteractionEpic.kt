/*
 * Turns allowed-interaction fetch actions and connectivity updates into an app install request on
 * the runtime queue. For each trigger, it reads the current state and logs when the URI is not
 * allowed but the install time is known. It stops unless canSendAppInstall passes. Otherwise it
 * emits a sending action, then, under a shared mutex, enqueues a request built from that state
 * unless the runtime already reports isQueued(14). A failure in that step becomes an error action;
 * any other failure is only logged.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.AppInstallSystemCode
import com.quatato.android.domain.systemcodes.ErrorSystemCode
import com.quatato.android.infrastructure.features.interactions.createAppInstallRequest
import com.quatato.android.infrastructure.features.interactions.DeviceInfoSelectors
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.FetchAction
import com.quatato.android.infrastructure.network.ConnectivityAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared by every inner flow this epic starts, so the queued check and the enqueue from concurrent
 * triggers cannot interleave.
 */
private val appInstallEnqueueLock = Mutex()

/**
 * Each trigger starts its own inner flow on the IO dispatcher, and flatMapMerge runs these
 * concurrently; a lock makes each attempt's check and enqueue one step, so only one is queued.
 */
internal fun sendAppInstallInteractionEpic(epicDispatchers: CoroutineDispatchers) =
    Epic<SdkState> { actions, getState ->
        actions.filter { it.isAllowedAction() }
            .flatMapMerge {
                flow {
                    try {
                        // State is read once per trigger, so the send decision and every request
                        // field come from the same snapshot.
                        val state = getState()

                        val canSendEvent = canSendAppInstall(state)

                        // This only logs; whether sending goes ahead is decided by canSendEvent,
                        // computed above.
                        if (!isAllowedUri(state) && installTimeKnown(state)) {
                            ServiceLocator.getLogger().debug(AppInstallSystemCode.APP_INSTALL_NOT_ALLOWED)
                        }

                        // Returning from the flow builder completes this inner flow without
                        // emitting anything.
                        if (!canSendEvent) return@flow

                        try {
                            // Emitted before the enqueue attempt, so it appears even when the
                            // runtime is null or a request is already queued.
                            emit(AppInstallActions.SendingAppInstall)

                            try {
                                val runtime = ServiceLocator.getRuntimeManager()
                                // Only enqueue when no app install request is already queued
                                appInstallEnqueueLock.withLock {
                                    // A null runtime skips enqueueing silently, with no error
                                    // action emitted.
                                    if (null != runtime && !runtime.isQueued(14)) {
                                        runtime.enqueue(
                                            createAppInstallRequest(
                                                com.quatato.android.infrastructure.configuration.siteKey(state),
                                                com.quatato.android.infrastructure.configuration.uri(state),
                                                com.quatato.android.infrastructure.configuration.authority(state),
                                                DeviceInfoSelectors.deviceInfoSelector(state),
                                                appInstallTimeOrNow(state)
                                            )
                                        )
                                    }
                                }
                            } catch (err: Throwable) {
                                // If this emit itself throws an Exception, the catch below logs
                                // it.
                                emit(
                                    AppInstallActions.AppInstallErrorAction(
                                        ErrorSystemCode.SEND_APP_INSTALL_ERROR, err
                                    )
                                )
                            }
                        } catch (err: Exception) {
                            ServiceLocator.getLogger().error(err)
                        }
                    } catch (err: Throwable) {
                        // A failing trigger is logged here instead of ending the merged action
                        // stream.
                        ServiceLocator.getLogger().error(err)
                    }
                }.flowOn(epicDispatchers.ioDispatcher)
            }
    }

/**
 * Only FetchAction.Requested, Loaded and Refresh, and ConnectivityAction.UpdateConnectivity pass;
 * any other value, including null, is filtered out.
 */
internal fun Any?.isAllowedAction() = isTriggerAction()

private fun Any?.isTriggerAction() = this is FetchAction.Requested
        || this is FetchAction.Loaded
        || this is FetchAction.Refresh
        || this is ConnectivityAction.UpdateConnectivity
