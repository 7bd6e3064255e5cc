/*
 * Presenter contract for the SDK config screen: it applies entered field values and reacts to site
 * key input.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import com.quatato.sdk.mvp.Presenter

interface SdkConfigPresenter : Presenter<SdkConfigView> {
    fun applyConfig(config: ConfigFieldValues)
    fun onSiteKeyEntered(sitekey: String)
}
