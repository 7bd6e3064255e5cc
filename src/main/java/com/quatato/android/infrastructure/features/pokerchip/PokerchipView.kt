/*
 * View contract the pokerchip presenter drives: binding an activity, visibility, SDK mode,
 * permission and invalid-configuration dialogs, and teardown.
 */
package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.sdk.mvp.View

interface PokerchipView : View {
    fun bindActivity(activity: Activity?)

    fun setVisible(visible: Boolean)
    fun setSdkMode(sdkMode: SdkMode)
    fun showPermissionsDialog()
    fun setPermissionsRequestVisible(visible: Boolean)
    fun showInvalidConfigDialog()
    fun destroy()
}
