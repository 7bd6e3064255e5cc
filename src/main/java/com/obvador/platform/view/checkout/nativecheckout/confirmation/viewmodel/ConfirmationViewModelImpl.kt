/*
 * Holds the confirmation screen's order number and a close signal as LiveData for the screen to
 * observe; each setter call pushes the new value to active observers.
 */
package com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData

internal class ConfirmationViewModelImpl : OrderConfirmationViewModel() {

    override val orderNumber: MutableLiveData<String> = MutableLiveData()
    override val closeEvent = SingleEventLiveData<Unit>()

    /**
     * Sets the order's number
     */
    override fun setOrderNumber(orderNumber: String) {
        // Setting value directly must happen on the main thread.
        this.orderNumber.value = orderNumber
    }

    /**
     * Closes the window
     */
    override fun close() {
        // Unit carries no data; the emission itself is the close signal.
        closeEvent.value = Unit
    }
}
