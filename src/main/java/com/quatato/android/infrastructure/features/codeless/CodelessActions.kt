/*
 * Actions for the codeless tracking configuration; CodelessReducer copies the config from
 * SetCodelessConfiguration into SdkState.
 */
package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration

sealed class CodelessActions {
    /** Replaces the codeless interaction tracking configuration. */
    data class SetCodelessConfiguration(val config: CodelessInteractionTrackingConfiguration) : CodelessActions()
}
