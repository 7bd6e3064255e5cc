package com.obvador.platform.component.product.detail.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Interface for interacting with recently viewed data.
 */
interface RecentlyViewedRepository {

    /**
     * Fetch the recently viewed ids of given a [CountryConfig].
     *
     * @param countryConfig the key used to fetch product ids.
     * @return [Observable] with the fetched [List] of [RecentlyViewedIds].
     */
    fun getRecentlyViewedIds(countryConfig: CountryConfig): Observable<List<RecentlyViewedIds>>

    /**
     * Save the given [RecentlyViewedIds] with given a [CountryConfig].
     *
     * @param recentlyViewedIds the ids to save.
     * @param countryConfig the key used to store Ids.
     * @return [Completable] when the ids are saved.
     */
    fun saveRecentlyViewedId(
        recentlyViewedIds: RecentlyViewedIds,
        countryConfig: CountryConfig
    ): Completable
}
