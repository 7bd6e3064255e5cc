package com.quatato.android.infrastructure.features.sdkmode

/**
 * Which modes belong together.
 */
object SdkModeRules {
    /** The modes that load the release list, the preview modes. */
    val allowedModes: Set<SdkMode> = setOf(SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LAUNCHPAD)

    fun designTimeModes(): Set<SdkMode> = setOf(SdkMode.DESIGN_TIME_ON, SdkMode.DESIGN_TIME_OFF)

    /** Entering one of these keeps the design-time mode that was left. */
    fun previousModeSavingModes(): Set<SdkMode> = previewModes()

    fun previewModes(): Set<SdkMode> = setOf(SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LAUNCHPAD)

    fun nonPreviewModes(): Set<SdkMode> = designTimeModes()

    /** No allowed interactions are loaded on a change to one of these. */
    fun blockedModes(): Set<SdkMode> = setOf(SdkMode.DESIGN_TIME_OFF)
}
