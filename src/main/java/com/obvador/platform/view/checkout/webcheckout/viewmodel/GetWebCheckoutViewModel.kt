package com.obvador.platform.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.poqresult.PoqError

/**
 * Starts the web checkout: the page to open, or the error that stopped it.
 */
interface GetWebCheckoutViewModel {

    val webCheckoutLiveData: LiveData<WebCheckout>

    val poqResultLiveData: LiveData<PoqError>

    val loadingLiveData: LiveData<Boolean>

    fun initializeWebCheckout()
}
