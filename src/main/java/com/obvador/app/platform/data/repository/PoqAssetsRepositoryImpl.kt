/*
 * Fetches tokens for a poq user id through the user API service. Both calls run through
 * RepositoryNetwork.executeSingle, so they share its scheduling and error mapping.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.PoqUserApiService
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.AssetsRepository
import io.reactivex.Observable
import javax.inject.Inject

class PoqAssetsRepositoryImpl @Inject constructor(
    private val poqAssetsApiService: PoqUserApiService,
    private val repositoryNetwork: RepositoryNetwork
) : AssetsRepository {

    /**
     * This method uses getToken.
     */
    override fun fetchPoqAssets(poqUserId: String): Observable<Result<String>> {
        val single = poqAssetsApiService.getToken(poqUserId)
        return repositoryNetwork.executeSingle(single)
    }

    /**
     * This method uses refreshToken.
     */
    override fun fetchPoqUserAssets(poqUserId: String): Observable<Result<String>> {
        val single = poqAssetsApiService.refreshToken(poqUserId)
        return repositoryNetwork.executeSingle(single)
    }
}
