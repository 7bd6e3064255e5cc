package com.quatato.android.infrastructure.features.sdkmode

/**
 * The mode the SDK runs in: RUNTIME for the app's users; the others for the admin tools.
 */
enum class SdkMode {
    RUNTIME,
    DESIGN_TIME_ON,
    DESIGN_TIME_OFF,
    PREVIEW_WORKS,
    PREVIEW_LAUNCHPAD
}
