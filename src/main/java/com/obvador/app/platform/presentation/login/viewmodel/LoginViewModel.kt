package com.obvador.app.platform.presentation.login.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.obvador.app.platform.view.account.AccountFormViewModel
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

/**
 * Implement the view model of the login.
 * It binds the view with the values of the login.
 */
interface LoginViewModel : BaseViewModelContract, LoginFields {

    /**
     * Value return from validation.
     */
    val emailValidated: ObservableInt

    /**
     * Value return from validation.
     */
    val passwordValidated: ObservableInt

    /**
     * Stream to show a message to user.
     */
    val showMessageStream: Observable<String>

    /**
     * Stream to show a error message to user.
     */
    val showErrorStream: Observable<String>

    /**
     * Account form view model
     */
    val baseFormAccountViewModel: AccountFormViewModel

    /**
     * Track if the data is loading.
     */
    val loading: ObservableBoolean

    /**
     * login() disables this at the start of each attempt; the default implementation turns it back
     * on only when field validation fails.
     */
    val buttonEnabled: ObservableBoolean

    /**
     * Log in to the API
     */
    fun login()

    /**
     * navigate to forgot password
     */
    fun openForgotPassword()
}
