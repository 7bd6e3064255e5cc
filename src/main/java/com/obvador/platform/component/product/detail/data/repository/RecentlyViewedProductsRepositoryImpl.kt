/*
 * Reads and writes recently viewed product ids in local storage, converting between domain and
 * local models. Reads are looked up by the app identifier in the country config and converted a
 * whole list at a time. Writes convert one domain entry, together with the country config, into a
 * single local item before saving it.
 */
package com.obvador.platform.component.product.detail.data.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.local.localstorage.RecentlyViewedProductsLocalStorage
import com.obvador.platform.component.product.detail.data.datasource.local.mapper.RecentlyViewedIdsLocalMapper
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.repository.RecentlyViewedRepository
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Implementation of [RecentlyViewedRepository].
 */
class RecentlyViewedProductsRepositoryImpl(
    private val recentlyViewedProductsLocalStorage: RecentlyViewedProductsLocalStorage,
    private val domainToLocalRecentlyViewedIdsMapper: RecentlyViewedIdsLocalMapper,
    private val localToDomainRecentlyViewedIdsListMapper: Mapper<List<RecentlyViewedIds>, List<LocalRecentlyViewedIds>>
) : RecentlyViewedRepository {

    /**
     * Each list the storage Observable emits is converted separately, so subscribers receive every
     * update in domain form.
     */
    override fun getRecentlyViewedIds(countryConfig: CountryConfig): Observable<List<RecentlyViewedIds>> {
        // Only appIdentifier selects the records; the config's currency or locale play no part in
        // the lookup.
        return recentlyViewedProductsLocalStorage.getByAppIdentifier(countryConfig.appIdentifier)
            .map { localToDomainRecentlyViewedIdsListMapper.map(it) }
    }

    override fun saveRecentlyViewedId(
        recentlyViewedIds: RecentlyViewedIds,
        countryConfig: CountryConfig
    ): Completable {
        // Only the mapper receives the country config; storage is handed just the converted item,
        // and its Completable is returned as it is.
        return recentlyViewedProductsLocalStorage.save(
            item = domainToLocalRecentlyViewedIdsMapper.map(recentlyViewedIds, countryConfig)
        )
    }
}
