/*
 * Maps the registration form state into a CreateProfileRequest by reading each observable field
 * once with get(). It combines a Profile, an AccountContactInfo and the form's loading flag
 * through their builders.
 */
package com.obvador.app.platform.view.account.register

import com.obvador.app.platform.domain.account.models.AccountContactInfo
import com.obvador.app.platform.domain.account.models.CreateProfileRequest
import com.obvador.app.platform.domain.account.models.Profile
import javax.inject.Inject

class AccountRequestBuilder @Inject constructor() : AccountMapper {
    /**
     * Each call reads the observable fields as they are at that moment, so later edits to the form
     * do not change a request that is already built.
     */
    override fun toAccount(viewModel: RegisterAccountState): CreateProfileRequest {
        // The fourth field is left at its default value
        val profile: Profile = Profile.create(
            viewModel.accountState.firstName.get(),
            viewModel.accountState.lastName.get(),
            viewModel.name.get(),
            phone = viewModel.accountState.getFormattedPhone())

        val contactInfo: AccountContactInfo = AccountContactInfo.builder()
            .email(viewModel.name.get())
            .phone(viewModel.email.get()).build()

        return CreateProfileRequest.newBuilder()
            .profile(profile)
            .contactInfo(contactInfo)
            .loading(viewModel.accountState.loading.get()).build()
    }
}
