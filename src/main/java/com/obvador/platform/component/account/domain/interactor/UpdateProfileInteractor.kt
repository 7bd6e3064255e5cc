/*
 * Sends an edited Profile to the profile repository with the current authentication. On success,
 * it writes the same profile into the ProfileStore so that observers see the change.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.component.account.domain.repository.ProfileRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class UpdateProfileInteractor(private val getAuthentication: GetAuthenticationInfo,
                                       private val profileRepository: ProfileRepository,
                                       private val observeProfileChanges: ProfileStore
) : UpdateProfile {

    override fun updateProfile(profile: Profile): Single<PoqResult<Unit, PoqError>> {
        return profileRepository
            .updateProfile(getAuthentication(), profile)
            .doOnSuccess {
                // The store receives the profile that was passed in, not anything returned by the
                // repository. A Failure leaves the store unchanged, and the result passes through
                // as is.
                when (it) {
                    is PoqResult.Success -> observeProfileChanges.saveProfile(profile)
                    else -> { }
                }

            }

    }
}
