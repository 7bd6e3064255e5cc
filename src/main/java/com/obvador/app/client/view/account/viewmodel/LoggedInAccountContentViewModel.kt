/*
 * Maps the logged-in account screen's buttons and footer to actions on the shared account view
 * model: logout, registration, login and opening a country-specific find-out-more web page. It
 * also exposes that view model's deep links and a fixed login-state value.
 */
package com.obvador.app.client.view.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel

class LoggedInAccountContentViewModel(
    private val accountViewModel: AccountViewModel,
    isUserLoggedIn: Boolean,
    private val resourceProvider: ResourceProvider,
    private val countryConfigResourceMapper: CountryConfigMapper
) {

    /**
     * Captured once at construction, so a later login never changes loggedInState.
     */
    private val loggedIn = isUserLoggedIn

    val deepLink: LiveData<DeepLink> = accountViewModel.getLink()

    val loggedInState: LiveData<Boolean> = liveData { emit(loggedIn) }

    fun onPrimaryButtonClick() {
        accountViewModel.logout()
    }

    fun onTertiaryButtonClick() {
        // The mapper's result is resolved to a string by the resource provider, and that URL is
        // wrapped as a successful web deep link.
        val link = resourceProvider.getString(countryConfigResourceMapper.getFindOutMoreUrl())
        accountViewModel.handleDeepLink(
            PoqResult.Success(
                DeepLink.WebLinkDeepLink(link)
            )
        )
    }

    fun onSecondaryButtonClick() {
        accountViewModel.openRegister()
    }

    fun onFooterClick() {
        accountViewModel.openLogin()
    }
}
