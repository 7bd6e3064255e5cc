package com.obvador.platform.cartbadge.view

import android.view.View

/**
 * Binds a cart badge action view and releases its view model on destroy.
 */
interface CartBadgeView {

    /**
     * set the action view.
     */
    fun setActionView(view: View)

    /**
     * handles the onDestroy lifecycle from a view.
     */
    fun onDestroy()
}
