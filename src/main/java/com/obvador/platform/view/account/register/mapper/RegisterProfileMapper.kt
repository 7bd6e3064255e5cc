package com.obvador.platform.view.account.register.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.view.account.register.viewmodel.RegisterViewModelContract

/**
 * Reads the new account's profile from the register form: names, email and the newsletter opt-in.
 */
class RegisterProfileMapper : Mapper<Profile, RegisterViewModelContract> {

    override fun map(origin: RegisterViewModelContract): Profile = Profile(
        firstName = origin.firstNameError.value,
        lastName = origin.lastNameError.value,
        email = origin.emailError.value,
        phone = null,
        newsletterEnabled = origin.submitEnabled.value,
        customData = origin.pendingEvent.value
    )
}
