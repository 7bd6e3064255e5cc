/*
 * Holds the orientation, optional dimensions and SDK level that the selectors read; by default it
 * is portrait, with no dimensions and the running device's SDK.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.os.Build

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

data class PhoneConfigurationState(
    val orientation: Orientation = Orientation.PORTRAIT,
    val dimensions: Dimensions? = null,
    val androidSdkVersion: Int = Build.VERSION.SDK_INT
)
