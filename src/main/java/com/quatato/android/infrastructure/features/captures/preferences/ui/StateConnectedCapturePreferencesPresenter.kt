/*
 * Connects a capture-preferences view to the shared FlowStore: user input becomes dispatched
 * actions, and store state is pushed back to the view. attach starts one coroutine per view
 * property in presenterScope. Each coroutine maps every state event through a selector, drops
 * repeated values and calls a single view method. A fifth coroutine caches the selected entry name
 * and interaction id so that onActionSelected can check them synchronously. onDestroy detaches the
 * view and then dispatches a reset of the preferences state.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.state.mapNotNull
import com.quatato.android.infrastructure.features.captures.preferences.state.groupedEntriesSelector
import com.quatato.android.infrastructure.features.captures.preferences.state.hasSelectedEntrySelector
import com.quatato.android.infrastructure.features.captures.preferences.state.interactionIdSelector
import com.quatato.android.infrastructure.features.captures.preferences.state.isFetchingSelector
import com.quatato.android.infrastructure.features.captures.preferences.state.openDisplayElementPreferencesThunk
import com.quatato.android.infrastructure.features.captures.preferences.state.selectedEntryNameSelector
import com.quatato.android.infrastructure.features.captures.preferences.state.selectedEntrySelector
import com.quatato.sdk.state.stateEvents
import com.quatato.android.infrastructure.features.captures.CaptureErrorCode
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesAction
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class StateConnectedCapturePreferencesPresenter @JvmOverloads constructor(
    private val store: FlowStore<SdkState>,
    logger: Logger = Logger.NOOP,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT
) : BasePresenter<CapturePreferencesView>(logger, epicDispatchers),
    CapturePreferencesPresenter {

    /**
     * Only dispatches FetchStarted; the footer reaches the view later, through the
     * isFetchingSelector collector started in attach.
     */
    override fun loadPreferences() {
        store.dispatch(CapturePreferencesAction.FetchStarted)
    }

    override fun onPreferenceSelected(entry: PreferenceKey) {
        store.dispatch(CapturePreferencesAction.PreferenceEntrySelected(entry))
    }

    /**
     * Written only by the last collector in attach, so both fields stay null until a state event
     * arrives after attach.
     */
    private var name: String? = null
    private var url: String? = null
    override fun onActionSelected() {
        // Both values must be non-null and non-empty; for example, name "a" with url "" shows the
        // confirmation dialog instead of opening the next screen.
        if (!name.isNullOrEmpty() && !url.isNullOrEmpty()) {
            // The thunk is dispatched before the view closes, so the store handles it even if
            // closing tears down the view.
            store.dispatch(openDisplayElementPreferencesThunk())
            view?.close()
        } else {
            view?.showConfirmationDialog()
        }
    }

    override fun attach(theView: CapturePreferencesView) {
        super.attach(theView)
        try {
            presenterScope.launch {
                // distinctUntilChanged keeps repeated values from reaching the view: an isFetching
                // sequence of true, true, false causes exactly two setFooterVisible calls.
                store.stateEvents.map(isFetchingSelector)
                    .distinctUntilChanged()
                    .collect(object : FlowCollector<Boolean> {
                        override suspend fun emit(value: Boolean) {
                            view?.setFooterVisible(value)
                        }
                    })
            }
            presenterScope.launch {
                store.stateEvents.map(groupedEntriesSelector)
                    .distinctUntilChanged()
                    .collect(object : FlowCollector<List<PreferenceKey>> {
                        override suspend fun emit(value: List<PreferenceKey>) {
                            view?.showPreferences(value)
                            // The header is shown only when the grouped list is empty and is
                            // hidden as soon as it has any entry.
                            view?.setHeaderVisible(value.isEmpty())
                        }
                    })
            }
            presenterScope.launch {
                store.stateEvents.map(hasSelectedEntrySelector)
                    .distinctUntilChanged()
                    .collect(object : FlowCollector<Boolean> {
                        override suspend fun emit(value: Boolean) {
                            view?.setMenuItemEnabled(value)
                        }
                    })
            }
            presenterScope.launch {
                // mapNotNull skips states with no selected entry, so setSelectedItem is never
                // called with null and clearing the selection does not clear the view.
                store.stateEvents.mapNotNull(selectedEntrySelector)
                    .distinctUntilChanged().collect(
                        object : FlowCollector<PreferenceKey> {
                            override suspend fun emit(value: PreferenceKey) {
                                view?.setSelectedItem(value)
                            }
                        }
                    )
            }
            // Keeps the fields that onActionSelected requires before opening the next screen
            presenterScope.launch {
                // There is no distinctUntilChanged here, so every state event overwrites both
                // fields, even when neither value has changed.
                store.stateEvents.collect(
                    object : FlowCollector<SdkState> {
                        override suspend fun emit(value: SdkState) {
                            name = selectedEntryNameSelector(value)
                            url = interactionIdSelector(value)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onDestroy() {
        try {
            // If detach throws, the reset action is never dispatched; either failure is logged
            // with ERROR_ON_DESTROY and is not rethrown.
            detach()
            store.dispatch(CapturePreferencesAction.ResetCapturePreferences)
        } catch (e: Exception) {
            logger.log(CaptureErrorCode.ERROR_ON_DESTROY, e)
        }
    }
}
