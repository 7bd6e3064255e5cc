/*
 * Requests stores for the configured app from the store API and converts the network models into
 * domain Store values. Lists go through the injected list mapper, and a single store's details go
 * through the single-item mapper. Each mapper runs inside Single.map, so mapping happens only
 * after the request emits a result.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.store.apis.StoreApi
import com.obvador.app.platform.data.network.api.store.models.NetworkStore
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.app.platform.model.AppConfig
import io.reactivex.Single
import javax.inject.Inject

/**
 * Name of the class : StoreRemoteSource
 *
 * Description : StoreRemoteSource class is responsible of making Store api requests and mapping the results
 *
 *
 */
class StoreRemoteSource @Inject constructor(
    private val appConfig: AppConfig,
    private val storeApi: StoreApi,
    private val storeListNetworkMapper: SafeListMapper<@JvmSuppressWildcards Store, @JvmSuppressWildcards NetworkStore>,
    private val storeNetworkMapper: Mapper<@JvmSuppressWildcards Store, @JvmSuppressWildcards NetworkStore>
) : StoreApiService {

    override fun getStores(): Single<List<Store>> {
        return storeApi.getStores(appConfig.appId).map { networkStoreList ->
            storeListNetworkMapper.map(networkStoreList)
        }
    }

    /**
     * Uses the single-item mapper, because the details endpoint yields one NetworkStore rather
     * than a list.
     */
    override fun getStore(storeId: Int): Single<Store> {
        return storeApi.getStoreDetails(appConfig.appId, storeId).map { networkStore ->
            storeNetworkMapper.map(networkStore)
        }
    }

    /**
     * Maps results the same way as getStores. The postal code is passed unchanged to the API's
     * zip-code lookup.
     */
    override fun getStoresByPostalCode(postalCode: String): Single<List<Store>> {
        return storeApi.getStoresByZipCode(appConfig.appId, postalCode).map { networkStoreList ->
            storeListNetworkMapper.map(networkStoreList)
        }
    }
}
