/*
 * Declares what a web checkout screen observes (loading, error and a pushed cookie list) plus a
 * Single that loads cookies on demand; initialize starts the push-based load.
 */
package com.obvador.app.client.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface WebCheckoutContract {

    val loading: LiveData<Boolean>

    val error: LiveData<PoqError>

    val cookieList: LiveData<List<Cookie>>

    val cookieResults: Single<PoqResult<List<Cookie>, PoqError>>

    fun initialize()
}
