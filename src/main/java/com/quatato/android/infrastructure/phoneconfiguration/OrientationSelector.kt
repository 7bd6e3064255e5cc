/*
 * Reads orientation from state, defaulting to PORTRAIT when state is null, the same as the state's
 * own default.
 */
package com.quatato.android.infrastructure.phoneconfiguration

internal object OrientationSelector : (PhoneConfigurationState?) -> Orientation {
    override fun invoke(phoneConfigurationState: PhoneConfigurationState?) =
        phoneConfigurationState?.orientation ?: Orientation.PORTRAIT
}
