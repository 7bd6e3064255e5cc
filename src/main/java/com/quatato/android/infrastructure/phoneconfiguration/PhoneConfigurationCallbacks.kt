/*
 * Listens for Android component callbacks and turns each configuration change into an orientation
 * update dispatched to the SDK store, while memory callbacks do nothing.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.content.ComponentCallbacks2
import android.content.res.Configuration

import com.quatato.android.state.SdkState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store

class PhoneConfigurationCallbacks(
    private val store: Store<SdkState>,
    private val logger: Logger
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any exception from the mapping or the dispatch is logged rather than rethrown, so it
        // does not propagate into the framework's callback.
        try {
            PhoneConfigurationAction.UpdateOrientation(newConfig.toOrientation()).also {
                store.dispatch(it)
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onLowMemory() = Unit

    override fun onTrimMemory(level: Int) = Unit
}
