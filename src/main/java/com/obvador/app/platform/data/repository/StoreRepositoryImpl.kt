/*
 * Gives store data from two sources: store lists and single stores come from StoreApiService
 * through RepositoryNetwork, while the favourite store id is read from and written to
 * FavouriteStoreProvider. The local calls run with the RxSchedulers transformer, and each
 * favourite id that is read is mapped to a Result whose value is null when no favourite is stored.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.StoreApiService
import com.obvador.app.platform.data.storage.FavouriteStoreProvider
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.domain.repository.StoreRepository
import com.obvador.app.platform.util.RxSchedulers
import io.reactivex.Observable
import javax.inject.Inject

class StoreRepositoryImpl @Inject constructor(
    private val storeStorage: FavouriteStoreProvider,
    private val repositoryNetwork: RepositoryNetwork,
    private val storeApiService: StoreApiService
) : StoreRepository {

    override fun getFavouriteStores(): Observable<Result<List<Store>>> =
        repositoryNetwork.executeSingle(storeApiService.getStores())

    override fun getStore(storeId: Int): Observable<Result<Store>> =
        repositoryNetwork.executeSingle(storeApiService.getStore(storeId))

    override fun getFavouriteStoreIds(): Observable<Result<Int?>> =
        storeStorage.getFavouriteIds()
            .map(FavouriteIdMapper)
            .compose(RxSchedulers.observableTransformer())

    override fun getStoresByPostalCode(postalCode: String): Observable<Result<List<Store>>> =
        repositoryNetwork.executeSingle(storeApiService.getStoresByPostalCode(postalCode))

    /**
     * fromCallable defers the write until subscription, so nothing is stored if the Observable is
     * never subscribed.
     */
    override fun addFavouriteStore(storeId: Int): Observable<Result<Unit>> =
        Observable.fromCallable { insertFavouriteStore(storeId) }
            .compose(RxSchedulers.observableTransformer())

    /**
     * Always reports success; an exception from addFavourite reaches subscribers as an error on
     * the Observable instead.
     */
    private fun insertFavouriteStore(storeId: Int): Result<Unit> {
        storeStorage.addFavourite(storeId)
        return Result.createSuccessfulModel(Unit)
    }

    // Int.MIN_VALUE marks that no favourite store is stored
    private object FavouriteIdMapper : (Int) -> Result<Int?> {
        /**
         * For example, Int.MIN_VALUE becomes a successful Result holding null, while 42 becomes
         * one holding 42.
         */
        override fun invoke(value: Int): Result<Int?> {
            return if (value == Int.MIN_VALUE) {
                Result.createSuccessfulModel(null)
            } else {
                Result.createSuccessfulModel(value)
            }
        }
    }
}
