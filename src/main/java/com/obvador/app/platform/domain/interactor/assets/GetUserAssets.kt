/*
 * Looks up the current user's assets through the repository, keyed by that user's poqUserId.
 */
package com.obvador.app.platform.domain.interactor.assets

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.AssetsRepository
import com.obvador.platform.user.domain.interactor.GetUser
import io.reactivex.Observable
import javax.inject.Inject

class GetUserAssets @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val getUser: GetUser
) {

    /**
     * getUser() runs when getAssets is called, not on subscription, so the user id in the stream
     * is fixed at that moment.
     */
    fun getAssets(): Observable<Result<String>> = assetsRepository.getAssets(getUser().poqUserId)
}
