/*
 * Declares reading and writing a user's profile, each call scoped by an authentication and
 * answered asynchronously through an RxJava Single carrying a PoqResult.
 */
package com.obvador.platform.component.account.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface ProfileRepository {
    fun getProfile(authentication: Authentication): Single<PoqResult<Profile, PoqError>>
    fun updateProfile(
        authentication: Authentication,
        profile: Profile,
    ): Single<PoqResult<Unit, PoqError>>
}
