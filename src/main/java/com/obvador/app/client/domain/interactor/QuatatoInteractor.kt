/*
 * Requests a banner for an interaction path, identifying the user by account id and username. The
 * current user is fetched on each call and turned into an identity pair, which is passed with the
 * path to the banner repository.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.QuatatoBanner
import com.obvador.app.client.domain.repository.QuatatoBannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId

class QuatatoInteractor(
    private val getMyLfcId: AccountIdProvider,
    private val getUser: GetUser,
    private val quatatoRepository: QuatatoBannerRepository
) {

    private fun buildUserIdentity(user: UserId): Pair<String, String> {
        // Uses poqUserId only when the account id is empty. Any user that is neither a named token
        // nor credentials gets two empty strings.
        val accountId = getMyLfcId.getAccountId().ifEmpty { user.poqUserId }
        return when (user) {
            is UserId.NamedUserId.NamedToken -> accountId to user.username
            is UserId.NamedUserId.Credentials -> accountId to user.username
            else -> "" to ""
        }
    }

    suspend fun sendInteraction(interactionPath: String): PoqResult<QuatatoBanner, PoqError> {
        val (accountId, username) = buildUserIdentity(getUser.invoke())
        return quatatoRepository.getBanner(
            interactionPath,
            accountId,
            username
        )
    }
}
