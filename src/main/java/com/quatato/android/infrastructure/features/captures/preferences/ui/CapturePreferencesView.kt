/*
 * Operations a presenter uses to drive the capture preferences screen: supplying the list, marking
 * a selected key, toggling header, footer and menu item, confirming with a dialog, and closing.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.sdk.mvp.View

interface CapturePreferencesView: View {

    fun showPreferences(model: List<PreferenceKey>)

    fun showConfirmationDialog()

    fun setMenuItemEnabled(enabled: Boolean)

    fun setHeaderVisible(visible: Boolean)

    fun setFooterVisible(visible: Boolean)

    fun close()

    fun setSelectedItem(preferenceItem: PreferenceKey?)
}
