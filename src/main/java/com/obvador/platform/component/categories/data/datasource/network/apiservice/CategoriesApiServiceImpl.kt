/*
 * Adapts the raw Retrofit call to the CategoriesApiService contract. The Single from CategoriesApi
 * is handed to PoqResultWrapper, and the wrapped Single is what callers receive.
 */
package com.obvador.platform.component.categories.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.categories.data.datasource.network.api.CategoriesApi
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategoryTree
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CategoriesApiServiceImpl(
    private val categoriesApi: CategoriesApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>
) : CategoriesApiService {

    override fun getCategoryTree(headersMap: Map<String, String>): Single<PoqResult<NetworkCategoryTree, PoqError>> {
        // subscribeOn covers the whole chain above, so subscribing, and with it the work started
        // on subscribe, runs on RxJava's IO scheduler whatever thread the caller subscribes from.
        return networkResultToPoqResultMapper.wrap(categoriesApi.getCategoryTree(headersMap))
            .subscribeOn(Schedulers.io())
    }

}
