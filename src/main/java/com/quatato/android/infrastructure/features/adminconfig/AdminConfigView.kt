/*
 * View contract that adds a redraw call and a switch for its enabled state.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.mvp.View

interface AdminConfigView : View {
    fun refresh()
    fun setEnabled(enabled: Boolean)
}
