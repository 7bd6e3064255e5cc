/*
 * View side of the SDK config screen: it shows the version, the current configuration and a
 * disconnected state, and toggles saving.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import com.quatato.mobile.configuration.ConfigurationRecord
import com.quatato.sdk.mvp.View

interface SdkConfigView : View {
    fun showVersion(version: String)
    fun showConfig(config: ConfigurationRecord)
    fun showDisconnected()
    fun setSaveEnabled(enabled: Boolean)
}
