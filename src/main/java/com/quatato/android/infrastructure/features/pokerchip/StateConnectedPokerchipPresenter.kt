/*
 * Connects the floating pokerchip to the store: taps and long taps dispatch thunks, and attach
 * starts four collectors that each map the state through one selector and pass only changed values
 * to the view. A tap opens admin configuration, and a long tap flips design time on or off from
 * the current mode. The view is reached through view? at each emission, so nothing is called while
 * no view is attached.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.android.infrastructure.activitylifecycle.activitySelector
import com.quatato.android.infrastructure.features.adminconfig.openAdminConfigThunk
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
 * Drives the pokerchip, the admin's floating button, from state: a tap opens the admin settings,
 * a long tap switches design time on and off, and the chip follows the current activity, the SDK
 * mode and the permission and configuration prompts.
 */
class StateConnectedPokerchipPresenter(
    private val store: FlowStore<SdkState>,
    logger: Logger
) : BasePresenter<PokerchipView>(logger), PokerchipPresenterBase {

    override fun tap() {
        store.dispatch(openAdminConfigThunk())
    }

    override fun longTap() {
        val mode = sdkModeSelector(store.getState())
        // Only DESIGN_TIME_ON turns into DESIGN_TIME_OFF. Any other mode goes to DESIGN_TIME_ON,
        // including RUNTIME, a preview mode or a null mode.
        store.dispatch(createSetSdkModeThunk(if (mode == SdkMode.DESIGN_TIME_ON) SdkMode.DESIGN_TIME_OFF else SdkMode.DESIGN_TIME_ON))
    }

    override fun requestRequiredPermissions() {
        // The permissions middleware runs as a dispatched thunk.
        store.dispatch(createPermissionsMiddleware())
    }

    /**
     * Each selector gets its own coroutine so that a slow or silent stream does not hold back the
     * others.
     */
    override fun attach(theView: PokerchipView) {
        super.attach(theView)
        try {
            presenterScope.launch {
                // distinctUntilChanged rebinds the chip only when the selected activity differs
                // from the last one.
                store.stateEvents.map(activitySelector).distinctUntilChanged().collect { view?.bindActivity(it) }
            }
            presenterScope.launch {
                // A null mode is shown as RUNTIME and hides the chip. For example, PREVIEW_WORKS
                // shows it and RUNTIME hides it.
                store.stateEvents.map(sdkModeSelector).distinctUntilChanged().collect { mode ->
                    view?.setSdkMode(mode ?: SdkMode.RUNTIME)
                    view?.setVisible(mode != null && mode != SdkMode.RUNTIME)
                }
            }
            presenterScope.launch {
                store.stateEvents.map(permissionsRequestSelector).distinctUntilChanged().collect {
                    view?.setPermissionsRequestVisible(it)
                }
            }
            presenterScope.launch {
                // Only a change to true opens the dialog; a change back to false leaves the view
                // alone.
                store.stateEvents.map(invalidMessageOpenSelector).distinctUntilChanged().collect { open ->
                    if (open) view?.showInvalidConfigDialog()
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
