/*
 * Checks the login form by running the email and password validators on the view model's field
 * values, each with its own validation-state holder.
 */
package com.obvador.app.platform.presentation.login.validator

import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel
import com.obvador.app.platform.presentation.validation.userInfo.EmailValidator
import com.obvador.app.platform.presentation.validation.userInfo.PasswordValidator
import javax.inject.Inject

/**
 * Default implementation of [LoginFieldValidator]
 */
class LoginFieldValidatorImpl @Inject constructor(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator
) : LoginFieldValidator {

    override fun isValid(loginViewModel: LoginViewModel): Boolean {

        // The && short-circuits, so a failed email check skips the password validator entirely and
        // passwordValidated is not handed to it.
        return emailValidator.validateEmail(loginViewModel.email.get(), loginViewModel.emailValidated) &&
            passwordValidator.validatePassword(loginViewModel.password.get(), loginViewModel.passwordValidated)
    }
}
