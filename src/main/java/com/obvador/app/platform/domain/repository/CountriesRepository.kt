package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Country
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The countries stored with the app.
 */
interface CountriesRepository {

    fun getStoredItems(): Observable<Result<List<Country>>>
}
