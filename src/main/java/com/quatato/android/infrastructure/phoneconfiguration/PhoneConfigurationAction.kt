/*
 * Actions that update the phone configuration state, each carrying one new value: an orientation,
 * or dimensions that may be null.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

sealed class PhoneConfigurationAction {
    data class UpdateOrientation(val orientation: Orientation) : PhoneConfigurationAction()
    data class UpdateDimensions(val dimensions: Dimensions?) : PhoneConfigurationAction()
}
