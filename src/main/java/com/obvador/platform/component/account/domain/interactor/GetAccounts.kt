/*
 * Fetches the user's session cookies from the repository using the current authentication info,
 * and returns the repository's PoqResult untouched.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class GetAccounts(private val getAuthentication: GetAuthenticationInfo,
                           private val accountRepository: UserRepository
) : GetAccountItems {

    override operator fun invoke(): Single<PoqResult<List<Cookie>, PoqError>> {
        // getAuthentication runs when invoke is called, not on subscription. A Single that is kept
        // and subscribed later therefore uses the earlier authentication.
        return accountRepository
            .getUserSessions(getAuthentication())
    }
}
