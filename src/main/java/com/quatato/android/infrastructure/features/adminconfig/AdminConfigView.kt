package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.mvp.View2

/**
 * The admin config screen is driven only through refresh and setEnabled.
 */
interface AdminConfigView : View2 {
    fun refresh()
    fun setEnabled(enabled: Boolean)
}
