/*
 * Projects the optional dimensions out of phone configuration state, so a null state yields null,
 * which every dimension projector here accepts.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

internal object DimensionsSelector : (PhoneConfigurationState?) -> Dimensions? {
    override fun invoke(phoneConfigurationState: PhoneConfigurationState?) =
        phoneConfigurationState?.dimensions
}
