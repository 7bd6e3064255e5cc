package com.obvador.app.platform.domain.interactor.authentication

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.user.domain.interactor.GetUser

/**
 * A [GetAuthenticationInfo] implementation, which produces an [Authentication] object containing
 * the current country config and logged user.
 *
 * @param getUser an instance used to retrieve information about the current logged user
 * @param getCurrentCountryConfig an instance used to retrieve the current selected country config
 */
class GetCurrentAuthenticationInfo(
    private val getUser: GetUser,
    private val getCurrentCountryConfig: GetCountryConfig
) : GetAuthenticationInfo {

    /**
     * Both values are read on every call and nothing is cached here, so each result reflects the
     * config and user at that moment.
     */
    override fun invoke(): Authentication {
        return Authentication(
            countryConfig = getCurrentCountryConfig(),
            user = getUser()
        )
    }
}
