package com.obvador.app.platform.presentation.login.validator

import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel

/**
 * Login field
 */
interface LoginFieldValidator {

    /**
     * Validate fields
     * @param loginViewModel - [LoginViewModel] a viewModel containing information.
     */
    fun isValid(loginViewModel: LoginViewModel): Boolean
}
