/*
 * Looks up the current user's assets through the repository's alternate call, keyed by that user's
 * poqUserId.
 */
package com.obvador.app.platform.domain.interactor.assets

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.AssetsRepository
import com.obvador.platform.user.domain.interactor.GetUser
import io.reactivex.Observable
import javax.inject.Inject

class GetUserAssetsAlternate @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val getUser: GetUser
) {

    /**
     * The user is read when getAssets is called rather than on subscription, so the stream keeps
     * that id.
     */
    fun getAssets(): Observable<Result<String>> =
        assetsRepository.getAssetsAlternate(getUser().poqUserId)
}
