/*
 * Fetches categories for the configured app and converts the network category list to domain
 * categories through an injected list mapper.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.RequestHeaders
import com.obvador.app.platform.data.network.api.category.apis.CategoryApi
import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.model.AppConfig
import io.reactivex.Single
import javax.inject.Inject

internal class CategoryNetworkService @Inject constructor(
    private val categoryApi: CategoryApi,
    private val appConfig: AppConfig,
    private val categoryNetworkMapper: ListMapper2<List<Category>, List<NetworkCategory>>,
    private val networkOptionFactory: RequestHeaders) : CategoryApiService {

    override fun getCategories(categoryId: Int): Single<List<Category>> {
        val appId = appConfig.appId
        // Headers are read from the injected RequestHeaders on every call and are sent only by
        // this method; getCategoryChildren calls the same endpoint without them.
        val requestHeaders = networkOptionFactory.headers
        return categoryApi.getCategory(appId, categoryId, requestHeaders).map { categoryNetworkMapper.map(it) }
    }

    override fun getCategoryChildren(categoryId: Int): Single<List<Category>> {
        val appId = appConfig.appId
        // The app id is read from AppConfig at call time rather than stored at construction.
        return categoryApi.getCategory(appId, categoryId).map { categoryNetworkMapper.map(it) }
    }
}
