/*
 * Declares storage of the user per CountryConfig: a nullable lookup, a save, and an Observable
 * stream that can emit null.
 */
package com.obvador.platform.user.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Observable

interface UserRepository {

    fun findUser(countryConfig: CountryConfig): UserId?

    fun saveUser(user: UserId, countryConfig: CountryConfig)

    fun observeUser(countryConfig: CountryConfig): Observable<UserId?>
}
