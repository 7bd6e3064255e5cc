package com.obvador.app.platform.domain.interactor.store

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.domain.repository.StoreRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 *
 * Class that handles the domain logic to get a store by its identifier
 *
 * @property storeRepository the reference of store repository to be used internally
 *
 */
class GetStoreByIdInteractor @Inject constructor(
    private val storeRepository: StoreRepository
) {

    /**
     * Method to get a store from the store repository based on the store id
     *
     * @param [storeId] The store identifier
     *
     * @return the repository's stream with the result for the store
     *
     */
    fun getStoreById(storeId: Int): Observable<Result<Store>> = this.storeRepository.getStoreById(storeId)
}
