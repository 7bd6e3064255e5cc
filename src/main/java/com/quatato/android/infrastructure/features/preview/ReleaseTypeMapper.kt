package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.features.sdkmode.SdkMode

/**
 * The kind of a release, as the design-time service numbers it, and the SDK mode that previews it.
 */
internal object ReleaseTypeMapper {
    const val IN_THE_WORKS = 0
    const val LAUNCHPAD = 1
    const val LIVE = 2

    fun toSdkMode(release: ReleaseData): SdkMode? = when (release.releaseType) {
        IN_THE_WORKS -> SdkMode.PREVIEW_WORKS
        LAUNCHPAD -> SdkMode.PREVIEW_LAUNCHPAD
        LIVE -> SdkMode.RUNTIME
        else -> null
    }
}
