package com.obvador.app.platform.domain.interactor.store

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.domain.repository.StoreRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 *
 * Class that handles the domain logic to get all the stores
 *
 * @property storeRepository the reference of store repository to be used internally
 *
 */
class GetAllStoresInteractor @Inject constructor(
    private val storeRepository: StoreRepository
) {

    /**
     * Method to get all the stores from the store repository
     *
     * @return the repository's stream with the result for the list of stores
     *
     */
    fun getAllStores(): Observable<Result<List<Store>>> = this.storeRepository.getAllStores()
}
