package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.state.SdkState

object CodelessInteractions {
    /** Codeless interactions are tracked unless the configuration disables them. */
    @JvmStatic
    fun isEnabled(state: SdkState): Boolean =
        !state.codelessInteractionTrackingConfiguration.isInteractionTrackingDisabled
}
