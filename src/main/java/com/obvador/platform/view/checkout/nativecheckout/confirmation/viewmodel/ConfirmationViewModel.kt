package com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel

import androidx.lifecycle.LiveData

/**
 * Contract for the order confirmation screen: observe the order number and the close signal.
 */
interface ConfirmationViewModel {

    /**
     * The property for tracking when it is closed
     */
    val closeEvent: LiveData<Unit>

    /**
     * The property for holding the order number
     */
    val orderNumber: LiveData<String>

    /**
     * Sets the order's number
     */
    fun setOrderNumber(orderNumber: String)

    /**
     * Closes the window
     */
    fun close()
}
