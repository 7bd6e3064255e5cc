package com.quatato.android.infrastructure.features.sdkmode

/**
 * Object to hold the state related to the SDK mode.
 */
data class SdkModeState(

    /**
     * The current SDK mode.
     */
    val sdkMode: SdkMode = SdkMode.RUNTIME,

    /**
     * The previously active design-time mode.
     */
    val previousDesignTimeMode: SdkMode? = null
)
