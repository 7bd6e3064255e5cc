package com.quatato.android.infrastructure.initialization

/**
 * The SDK's start.
 */
sealed class InitializationAction {
    /** The SDK has (re)started: the epics load what they keep between runs. */
    object Reset : InitializationAction()

    /** The activity and configuration callbacks are registered with the application. */
    object LifecycleCallbacksRegistered : InitializationAction()
}
