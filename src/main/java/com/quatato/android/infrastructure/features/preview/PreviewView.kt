/*
 * Declares what the preview panel view supports: moving to another activity, showing or hiding the
 * panel, selecting and enabling modes, applying mode visibility from
 * PreviewPanelVisibleInformation, and showing dialogs, messages, text and a release subtitle.
 */
package com.quatato.android.infrastructure.features.preview

import android.app.Activity
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.sdk.mvp.View

internal interface PreviewView : View {
    fun navigateTo(activity: Activity)
    fun selectMode(sdkMode: SdkMode)
    fun showDialog(title: String, message: String)
    fun showMessage(title: String, text: String)
    fun hideLoading()
    fun destroy()
    fun showPanel(visible: Boolean, activity: Activity?)
    fun setEnabled(enable: Boolean)
    fun setSelectedIndex(modeIdx: Int)
    fun updateVisibility(visibleInformation: PreviewPanelVisibleInformation)
    fun setMessageResource(messageResource: Int)
    fun showText(text: String?)
    fun showSubtitle(releaseName: String?)
}
