/*
 * Implements account operations against the account API and local account storage. Every remote
 * call builds its Single with the current country config's appId and the current user's poqUserId,
 * then runs it through RepositoryNetwork.executeSingle. Local saving and clearing go only to
 * AccountStorage.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.AccountApiService
import com.obvador.app.platform.data.storage.AccountStorage
import com.obvador.app.platform.domain.account.models.CreateProfileRequest
import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.AccountRepository
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.platform.user.domain.interactor.GetUser
import io.reactivex.Observable
import javax.inject.Inject

class UserAccountRepositoryImpl @Inject constructor(
    private val countryConfigRepository: CountryConfigRepository,
    private val accountApiService: AccountApiService,
    private val accountStorage: AccountStorage,
    private val repositoryNetwork: RepositoryNetwork,
    private val getUser: GetUser
) : AccountRepository {

    /**
     * Only local storage is cleared, and no request is sent.
     */
    override fun clearAccount() {
        accountStorage.clear()
    }

    /**
     * Country id and poqUserId are read when this method runs, not when the returned Observable
     * is subscribed.
     */
    override fun fetchProfile(): Observable<Result<Profile>> {
        // The Single is only built here; executeSingle adds the schedulers and error mapping.
        val profileSingle = accountApiService.getDetails(
            countryConfigRepository.getCurrentCountryConfig().appId,
            getUser().poqUserId
        )

        return repositoryNetwork.executeSingle(profileSingle)
    }

    override fun updateProfile(updateProfileRequest: UpdateProfileRequest): Observable<Result<Profile>> {
        // The appId and poqUserId are read when this method runs, as in fetchProfile.
        val profileSingle = accountApiService.updateProfile(
            countryConfigRepository.getCurrentCountryConfig().appId,
            getUser().poqUserId,
            updateProfileRequest
        )

        return repositoryNetwork.executeSingle(profileSingle)
    }

    /**
     * Login also sends the current user's poqUserId alongside the credentials.
     */
    override fun login(loginRequest: LoginRequest): Observable<Result<Profile>> {
        val profileSingle = accountApiService.login(
            countryConfigRepository.getCurrentCountryConfig().appId,
            getUser().poqUserId,
            loginRequest
        )

        return repositoryNetwork.executeSingle(profileSingle)
    }

    /**
     * The profile is saved on each subscription and not before. One success Result is emitted,
     * then the stream completes. No scheduler is applied, so the save runs on the subscribing
     * thread, and an exception from storage reaches the subscriber as onError.
     */
    override fun saveProfile(profile: Profile): Observable<Result<Void>> = Observable.create {
        it.onNext(saveProfileLocally(profile))
        it.onComplete()
    }

    private fun saveProfileLocally(profile: Profile): Result<Void> {
        accountStorage.saveProfile(profile)
        // The success Result carries a null value.
        return Result(null, Result.SUCCESS)
    }

    override fun createProfile(createProfileRequest: CreateProfileRequest): Observable<Result<Profile>> {
        // The request follows the same pattern as the other remote calls: the ids are read at call
        // time and the Single is run through executeSingle.
        val profileSingle = accountApiService.createProfile(
            countryConfigRepository.getCurrentCountryConfig().appId,
            getUser().poqUserId,
            createProfileRequest
        )

        return repositoryNetwork.executeSingle(profileSingle)
    }
}
