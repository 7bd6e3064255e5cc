package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The state of a row's quantity selector.
 */
interface CartStateStoreFactory {

    val quantity: MutableLiveData<Int>
}
