/*
 * Builds domain credentials from the login view model's current email, password and form state.
 */
package com.obvador.platform.view.account.login.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi

/**
 * Login Mapper.
 */
class LoginMapper : Mapper<Credentials, LoginViewModelApi> {

    /**
     * Maps the login view model into domain credentials.
     */
    override fun map(origin: LoginViewModelApi): Credentials {
        // Unset email or password become empty strings; the form state value is passed as is.
        return Credentials(origin.emailInput.value ?: "", origin.passwordInput.value ?: "", origin.formState.value)
    }
}
