/*
 * Implements Logout by running two steps together: creating and saving a fresh default user, and
 * calling the repository's logout2 with the current authentication.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import io.reactivex.Single

internal class InitializeAccount(private val createAndSaveDefaultUser: CreateAndSaveDefaultUser,
                                 private val accountRepository: UserRepository,
                                 private val getAuthentication: GetAuthenticationInfo) : Logout {

    override fun invoke(): Single<Unit> {
        // Authentication is captured before createAndSaveDefaultUser.invoke() is called, and
        // CreateGuestUser may save the new guest during that call. This ordering makes logout2
        // receive the earlier authentication.
        val authentication = getAuthentication.invoke()
        // zip emits Unit only after both Singles succeed. If either one errors, the combined
        // Single errors.
        return Single
            .zip(
                createAndSaveDefaultUser.invoke(),
                accountRepository.logout2(authentication),
                { _, _ -> }
            )
    }
}
