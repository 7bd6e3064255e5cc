package com.obvador.app.platform.view.base

import android.view.MenuItem

/**
 * A view's helper that the screen starts once it is bound, and tells of its menu selections and
 * of its end.
 */
interface BaseView {

    fun initialize() {}

    /**
     * @return true when the selection was handled here
     */
    fun onMenuItemSelected(item: MenuItem): Boolean = false

    fun onDestroy() {}
}
