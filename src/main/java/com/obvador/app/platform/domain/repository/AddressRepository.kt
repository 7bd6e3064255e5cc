/*
 * Declares the address book reads, saves and deletes as Rx streams whose outcomes come wrapped in
 * Result.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The address book of the user.
 */
interface AddressRepository {

    fun getAddresses(): Observable<Result<List<Address>>>

    /**
     * The Int inside the Result is whatever the implementation returns for the save.
     */
    fun saveAddress(address: Address): Observable<Result<Int>>

    fun deleteAddress(address: Address): Observable<Result<Void>>
}
