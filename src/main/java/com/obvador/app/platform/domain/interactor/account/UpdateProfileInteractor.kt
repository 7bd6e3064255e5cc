/*
 * Updates a profile in two steps. It first saves a user built from the current user's poqUserId
 * and the new profile, and then sends the profile to the account repository.
 */
package com.obvador.app.platform.domain.interactor.account

import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.mapper.UserMapper
import com.obvador.app.platform.domain.repository.AccountRepository
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import javax.inject.Inject

class UpdateProfileInteractor @Inject constructor(
    private val accountRepository: AccountRepository,
    private val getUser: GetUser,
    private val saveUser: SaveUserInteractor,
    private val profileToUserMapper: UserMapper
) : UpdateProfileUseCase {

    /**
     * The interface declares the result as Observable<RepositoryModel<Void>>. run makes the
     * repository call the expression's result, and the value returned by saveUser is not used.
     */
    override fun updateProfile(profile: Profile) =
        saveUser.invoke(
            profileToUserMapper.toUser(getUser.invoke().poqUserId, profile)
        ).run {
            accountRepository.updateProfile(profile)
        }
}
