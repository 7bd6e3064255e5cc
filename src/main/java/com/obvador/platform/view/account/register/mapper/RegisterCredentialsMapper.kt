package com.obvador.platform.view.account.register.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.view.account.register.viewmodel.RegisterViewModelContract

/**
 * Reads the new account's credentials from the register form: the email and password fields, with
 * the form's pending data as custom data.
 */
class RegisterCredentialsMapper : Mapper<Credentials, RegisterViewModelContract> {

    override fun map(origin: RegisterViewModelContract): Credentials =
        Credentials(origin.emailError.value ?: "", origin.passwordError.value ?: "", origin.pendingEvent.value)
}
