/*
 * Describes the register screen's state: an initialization flag, two LiveData streams, and a start
 * call.
 */
package com.obvador.app.client.view.account.register.viewmodel

import androidx.lifecycle.LiveData

interface RegisterViewModelContract {

    val isInitialized: Boolean

    val navigationEvents: LiveData<Unit>

    val registerUrl: LiveData<String>

    fun startRegistration()
}
