/*
 * Returns the SDK level stored in phone configuration state, or the running device's SDK level
 * when the state is null.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.os.Build

internal object AndroidSdkVersionSelector : (PhoneConfigurationState?) -> Int {
    override fun invoke(phoneConfigurationState: PhoneConfigurationState?) =
        phoneConfigurationState?.androidSdkVersion ?: Build.VERSION.SDK_INT
}
