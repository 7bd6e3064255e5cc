package com.obvador.platform.cartbadge.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.view.base.BaseView

/**
 * View model for the cart badge.
 */
interface CartBadgeViewModel : BaseView {

    /**
     * expose live data to be visible or not
     */
    val isVisible: LiveData<Boolean>

    /**
     * expose live data for count
     */
    val count: LiveData<String>
}
