/*
 * Runs the preview panel from the store: the panel's buttons dispatch a set-mode thunk or an SDK
 * configuration thunk, and attach starts six collectors that each pass one changed slice of state
 * to the view. The slices are visibility, which release kinds are offered, loading, the selected
 * release's label, the request text and the mode.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.activitylifecycle.activitySelector
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.openSdkConfigThunk
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.createSetSdkModeThunk
import com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import com.quatato.sdk.state.stateEvents
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Drives the preview panel from state: the release kinds it offers, the selected release and the
 * SDK mode; choosing a kind sets the matching preview mode.
 */
internal class StateConnectedPreviewPanelPresenter(
    private val store: FlowStore<SdkState>,
    logger: Logger
) : BasePresenter<PreviewView>(logger), PreviewPresenter {

    /**
     * Leaving the preview sets DESIGN_TIME_OFF rather than the mode that was active before.
     */
    override fun exit() = setMode(SdkMode.DESIGN_TIME_OFF)

    override fun selectInTheWorks() = setMode(SdkMode.PREVIEW_WORKS)

    override fun selectLaunchpad() = setMode(SdkMode.PREVIEW_LAUNCHPAD)

    /**
     * The live release is previewed by plain RUNTIME mode.
     */
    override fun selectLive() = setMode(SdkMode.RUNTIME)

    override fun dismiss() {
        // A null activity makes the view use the activity it last showed the panel on.
        view?.showPanel(false, null)
    }

    override fun sdkSettings() {
        store.dispatch(openSdkConfigThunk())
    }

    private fun setMode(mode: SdkMode) {
        store.dispatch(createSetSdkModeThunk(mode))
    }

    override fun attach(theView: PreviewView) {
        super.attach(theView)
        try {
            presenterScope.launch {
                // The activity is read from state only when visibility changes, so a change of
                // activity alone does not move the panel here.
                store.stateEvents.map(getPreviewVisibleSelector()).distinctUntilChanged().collect { visible ->
                    view?.showPanel(visible, activitySelector(store.getState()))
                }
            }
            presenterScope.launch {
                store.stateEvents.map(getStatusSelector()).distinctUntilChanged().collect { view?.updateVisibility(it) }
            }
            presenterScope.launch {
                // The buttons are disabled while loading. When loading ends, hideLoading also
                // clears the dimming that setEnabled(false) applied.
                store.stateEvents.map(getIsLoadingSelector()).distinctUntilChanged().collect { loading ->
                    view?.setEnabled(!loading)
                    if (!loading) view?.hideLoading()
                }
            }
            presenterScope.launch {
                store.stateEvents.map(getSelectedItemLabelSelector()).distinctUntilChanged().collect { view?.showSubtitle(it) }
            }
            presenterScope.launch {
                store.stateEvents.map(getRequestTextSelector()).distinctUntilChanged().collect { view?.showText(it) }
            }
            presenterScope.launch {
                // A null mode leaves the current selection as it is.
                store.stateEvents.map(sdkModeSelector).distinctUntilChanged().collect { mode ->
                    mode?.let { view?.selectMode(it) }
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
