/*
 * Declares the account operations as Rx streams that wrap each outcome in a Result.
 * Implementations supply the six abstract methods. The three default methods only forward to them,
 * so overriding fetchProfile or saveProfile also changes what the aliases return.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.account.models.CreateProfileRequest
import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The account of the user: log in, create, fetch, update and save the profile.
 */
interface AccountRepository {

    fun clearAccount()

    fun fetchProfile(): Observable<Result<Profile>>

    fun updateProfile(updateProfileRequest: UpdateProfileRequest): Observable<Result<Profile>>

    fun login(loginRequest: LoginRequest): Observable<Result<Profile>>

    fun saveProfile(profile: Profile): Observable<Result<Void>>

    fun createProfile(createProfileRequest: CreateProfileRequest): Observable<Result<Profile>>

    /**
     * Same stream as fetchProfile, as is fetchAccountDetails below.
     */
    fun getProfile(): Observable<Result<Profile>> = fetchProfile()

    fun fetchAccountDetails(): Observable<Result<Profile>> = fetchProfile()

    /**
     * Overloaded by parameter type: a Profile goes to saveProfile and yields Result<Void>, while
     * an UpdateProfileRequest goes to the abstract updateProfile and yields a Profile.
     */
    fun updateProfile(profile: Profile): Observable<Result<Void>> = saveProfile(profile)
}
