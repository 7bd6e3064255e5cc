/*
 * Loads the user's Profile from the profile repository using the current authentication info. The
 * PoqResult is passed through without being saved to any store.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.component.account.domain.repository.ProfileRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class GetProfileImpl(private val getAuthentication: GetAuthenticationInfo,
                              private val profileRepository: ProfileRepository
) : GetProfile {

    override fun invoke(): Single<PoqResult<Profile, PoqError>> {
        // Authentication is read at call time, before any subscription.
        return profileRepository
            .getProfile(getAuthentication())
    }
}
