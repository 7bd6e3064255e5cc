package com.obvador.app.platform.domain.interactor.authentication

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.user.domain.interactor.UserInteractor
import io.reactivex.Observable

/**
 * An [ObserveAuthenticationInfo] implementation, which produces an [Authentication] object containing
 * the current country config and logged user.
 *
 * @param observeUser an instance used to observe the retrieval of information about the current
 * logged user
 * @param getCurrentCountryConfig an instance used to retrieve the current selected country config
 */
class ObserveCurrentAuthenticationInfo(
    private val observeUser: UserInteractor,
    private val getCurrentCountryConfig: GetCountryConfig
) : ObserveAuthenticationInfo {

    override fun invoke(): Observable<Authentication> {
        // Only user emissions produce a new Authentication; a country config change alone emits
        // nothing. The config is read again for each user emission, not captured once.
        return observeUser().map {
            Authentication(
                countryConfig = getCurrentCountryConfig(),
                user = it
            )
        }
    }
}
