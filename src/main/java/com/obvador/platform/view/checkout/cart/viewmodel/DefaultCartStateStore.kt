/*
 * Holds one row's quantity, whose value is null until first set.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData

class DefaultCartStateStore : CartStateStoreFactory {

    override val quantity = MutableLiveData<Int>()
}
