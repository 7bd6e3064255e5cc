/*
 * Logic behind the capture preferences screen. The fragment asks it to load, forwards row
 * selections and menu-button presses, then destroys it after detaching.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.sdk.mvp.Presenter

interface CapturePreferencesPresenter : Presenter<CapturePreferencesView> {

    fun loadPreferences()

    fun onPreferenceSelected(preferenceItem: PreferenceKey)

    fun onActionSelected()

    fun onDestroy()
}
