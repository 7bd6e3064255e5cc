/*
 * Checks the registration form in three steps joined by &&: first the shared account form, then
 * the name value through the email validator's validateEmail, then the email value through the
 * password validator's validatePassword.
 */
package com.obvador.app.platform.view.account.register;

import androidx.annotation.NonNull;

import com.obvador.app.platform.presentation.validation.userInfo.EmailValidator;
import com.obvador.app.platform.presentation.validation.userInfo.PasswordValidator;
import com.obvador.app.platform.view.account.AccountValidator;

import javax.inject.Inject;

public class RegisterFormValidator implements RegisterValidator {

    private final EmailValidator nameValidator;
    private final PasswordValidator emailValidator;
    private final AccountValidator accountValidator;

    @Inject
    public RegisterFormValidator(EmailValidator nameValidator,
        PasswordValidator emailValidator,
        AccountValidator accountValidator) {

        this.nameValidator = nameValidator;
        this.emailValidator = emailValidator;
        this.accountValidator = accountValidator;
    }

    @Override
    public boolean isValid(@NonNull RegisterAccountState viewModel) {
        // Short-circuit order matters. Once a step fails, the later validators do not run, so
        // their error fields keep their previous ids. Each field validator receives the observable
        // error id it should write into.
        return accountValidator.validate(viewModel.getAccountState())
            && nameValidator
            .validateEmail(viewModel.getName().get(), viewModel.getNameError())
            && emailValidator.validatePassword(viewModel.getEmail().get(), viewModel.getEmailError());
    }
}
