/*
 * Declares the login view model contract, adding custom account e-mail operations.
 */
package com.obvador.app.client.view.account.login.viewmodel

import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi

interface LoginViewModel : LoginViewModelApi {

    fun loadCustomAccountMessage()

    fun clearCustomAccount()
}
