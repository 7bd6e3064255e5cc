package com.quatato.android.infrastructure.features.sdkmode

/**
 * Actions on the SDK mode held in SdkModeState.
 */
sealed class SdkModeAction {
    abstract val sdkMode: SdkMode

    val mode: SdkMode
        get() = sdkMode

    /** Makes the given mode the current one. */
    data class SdkModeAction(override val sdkMode: SdkMode) :
        com.quatato.android.infrastructure.features.sdkmode.SdkModeAction()

    /** Keeps the given design-time mode as the one to return to after a preview. */
    data class SetSdkMode(override val sdkMode: SdkMode) :
        com.quatato.android.infrastructure.features.sdkmode.SdkModeAction()

    /** Tells that the mode has become the given one. */
    data class SdkModeChanged(override val sdkMode: SdkMode) :
        com.quatato.android.infrastructure.features.sdkmode.SdkModeAction()

    /** Makes the given mode the current one after a configuration change. */
    data class Update(override val sdkMode: SdkMode) :
        com.quatato.android.infrastructure.features.sdkmode.SdkModeAction()
}
