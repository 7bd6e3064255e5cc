package com.obvador.app.platform.domain.interactor.store

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.domain.repository.StoreRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 *
 * Class that handles the domain logic to get all the stores in a postal code
 *
 * @property storeRepository the reference of store repository to be used internally
 *
 */
class GetStoresByPostalCodeInteractor @Inject constructor(
    private val storeRepository: StoreRepository
) {

    /**
     * Method to get all the stores from the store repository based on the postal code provided
     *
     * @param [postalCode] The postal code
     *
     * @return the repository's stream with the result for the list of stores
     *
     */
    fun getStoresByPostalCode(postalCode: String): Observable<Result<List<Store>>> =
        this.storeRepository.getStoresByPostalCode(postalCode)
}
