/*
 * Declares the account calls, each keyed by an app id and a Poq user id and each emitting a
 * Profile once through an RxJava Single.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.account.models.CreateProfileRequest
import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest
import io.reactivex.Single

interface AccountApiService {
    fun getDetails(appId: Int, poqUserId: String): Single<Profile>
    /**
     * Unlike getDetails, the remaining calls also carry a request body alongside the ids.
     */
    fun createProfile(
        appId: Int,
        poqUserId: String,
        createProfileRequest: CreateProfileRequest
    ): Single<Profile>

    fun updateProfile(
        appId: Int,
        poqUserId: String,
        updateProfileRequest: UpdateProfileRequest
    ): Single<Profile>

    fun login(
        appId: Int,
        poqUserId: String,
        loginRequest: LoginRequest
    ): Single<Profile>
}
