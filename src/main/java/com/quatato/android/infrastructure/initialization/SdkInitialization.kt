@file:JvmName("SdkInitialization")

package com.quatato.android.infrastructure.initialization

import android.app.Application
import android.content.Context
import com.quatato.ServiceLocator

/**
 * Starts the SDK in the given app: keeps the application context, enables the SDK, registers its
 * activity and configuration callbacks once, and sends the reset action that starts its epics.
 */
fun initialize(context: Context) {
    val application = context.applicationContext as Application
    ServiceLocator.setAppContext(application)
    ServiceLocator.setEnabled(true)
    val store = ServiceLocator.getStateHolder()
    if (!store.getState().isLifeCycleCallbacksRegistered) {
        application.registerActivityLifecycleCallbacks(ServiceLocator.getComponent().getLifecycleCallbacks())
        application.registerComponentCallbacks(ServiceLocator.getConfigurationCallbacks())
        store.dispatch(InitializationAction.LifecycleCallbacksRegistered)
    }
    store.dispatch(InitializationAction.Reset)
}
