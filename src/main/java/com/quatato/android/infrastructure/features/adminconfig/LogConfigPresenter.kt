/*
 * Declares the three user actions the admin screen forwards to its presenter.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.mvp.Presenter

internal interface LogConfigPresenter : Presenter<AdminConfigView> {
    fun onResetRequested()
    fun onLogToggled(enabled: Boolean)
    fun onPrimaryActionRequested()
}
