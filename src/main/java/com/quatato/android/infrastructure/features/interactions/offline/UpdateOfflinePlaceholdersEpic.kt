/*
 * Reacts to each ConfigurationAction.Update by passing the new configuration's site key, endpoint
 * and URI to the offline store's updatePlaceholders. The public factory only wraps the private
 * transformer, which filters the action stream and checks the interactions-available selector
 * against the current state before touching the store. Each update yields exactly one action. That
 * action is NoAction when interactions are unavailable or reading state throws, Updated when the
 * store returns Right, and Failed otherwise.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.ServiceLocator
import com.quatato.android.domain.monads.Either
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Epic for updating offline placeholders upon a new config update.
 */
fun updateOfflinePlaceholdersEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> {
    return Epic { actions: Flow<Any>, getState: () -> SdkState -> runUpdateOfflinePlaceholdersEpic(epicDispatchers, actions, getState) }
}

/**
 * Creates implementation of an Epic for handling updating offline placeholders.
 * @param epicDispatchers Dispatchers to run on.
 * @param actions Actions to perform.
 * @param getState Provides the current state.
 * @return Returns flow of epic actions.
 */
private fun runUpdateOfflinePlaceholdersEpic(
        epicDispatchers: CoroutineDispatchers,
        actions: Flow<Any>,
        getState: () -> SdkState
): Flow<Any> {
    // The trailing flowOn moves the filtering, state reads and store call onto the IO dispatcher.
    return actions
            .filterIsInstance<ConfigurationAction.Update>()
            .map {
                // State is read in its own try, so a failure here is only logged and yields
                // NoAction instead of a Failed action.
                val state = try {
                    val previousState = getState.invoke()
                    if (!com.quatato.android.infrastructure.features.interactions.getIsInteractionsAvailableSelector()(previousState)) {
                        return@map EpicAction.NoAction
                    }
                    previousState
                } catch (error: Throwable) {
                    ServiceLocator.getLogger().error(error)
                    return@map EpicAction.NoAction
                }

                try {
                    // A missing store is reported as a Failed action carrying a
                    // NullPointerException, and no exception is thrown.
                    val offlineDAO = ServiceLocator.getOfflineInteractionsStore() ?: return@map OfflinePlaceholdersAction.Failed(exception = NullPointerException("OfflineInteractionsDAO"))
                    val siteKey = com.quatato.android.infrastructure.configuration.siteConfig(state)
                    val thinstance = com.quatato.android.infrastructure.configuration.endpoint(state)
                    val touchpoint = com.quatato.android.infrastructure.configuration.uri(state)
                    val result = offlineDAO.updatePlaceholders(siteKey, thinstance, touchpoint)
                    when (result) {
                        is Either.Left -> {
                            OfflinePlaceholdersAction.Failed(result.left)
                        }
                        is Either.Right -> {
                            val placeholderRows = result.right
                            OfflinePlaceholdersAction.Updated
                        }
                    }
                } catch (error: Throwable) {
                    // Any Throwable from the selectors or the store call becomes a Failed action
                    // carrying it, so the stream keeps running.
                    OfflinePlaceholdersAction.Failed(exception = error)
                }
            }
            .flowOn(epicDispatchers.ioDispatcher)
}
