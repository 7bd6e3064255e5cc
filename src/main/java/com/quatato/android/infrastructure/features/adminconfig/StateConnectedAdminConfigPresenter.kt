/*
 * Connects the admin screen to the state store: user actions become dispatched events or thunks,
 * and attaching a view starts two store subscriptions. One pushes whether logs are written to file
 * into the view, and the other closes the view when the logging flag turns false. Both run in
 * presenterScope and pass through distinctUntilChanged, so the view hears only real changes.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.state.stateEvents
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.openSdkConfigThunk
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class StateConnectedAdminConfigPresenter @JvmOverloads constructor(
    private val store: FlowStore<SdkState>,
    logger: Logger = Logger.NOOP,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT
) : BasePresenter<AdminConfigView>(logger, epicDispatchers), LogConfigPresenter {

    // Gives the flow collectors access to the currently attached view
    internal val currentView: AdminConfigView?
        get() = view

    /**
     * The reset action opens the SDK config through a thunk rather than a plain event.
     */
    override fun onResetRequested() {
        store.dispatch(openSdkConfigThunk())
    }

    override fun onLogToggled(enabled: Boolean) {
        store.dispatch(LogConfigEvent.EnableLogToFile(enabled))
    }

    override fun onPrimaryActionRequested() {
        store.dispatch(shareLogFiles())
    }

    override fun attach(theView: AdminConfigView) {
        super.attach(theView)

        try {
            // Example: writable flags of true, true, false reach setEnabled as true and then
            // false.
            presenterScope.launch {
                store.stateEvents.map(LogConfigSelectors.logFileWritableSelector)
                    .distinctUntilChanged()
                    .collect(
                        EnabledStateCollector(
                            this@StateConnectedAdminConfigPresenter
                        )
                    )
            }

            // Closes the screen whenever the logging flag changes to false, including when the
            // first value seen is false.
            presenterScope.launch {
                store.stateEvents.map(LogConfigSelectors.logEnabledSelector)
                    .distinctUntilChanged()
                    .collect(
                        ViewClosingCollector(
                            this@StateConnectedAdminConfigPresenter
                        )
                    )
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }
}
