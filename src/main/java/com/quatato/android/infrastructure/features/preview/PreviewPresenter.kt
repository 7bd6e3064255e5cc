/*
 * Declares the preview presenter's operations: choosing a mode, exit, dismiss and opening SDK
 * settings.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.sdk.mvp.Presenter

internal interface PreviewPresenter : Presenter<PreviewView> {
    fun exit()
    fun selectInTheWorks()
    fun selectLaunchpad()
    fun selectLive()
    fun dismiss()
    fun sdkSettings()
}
