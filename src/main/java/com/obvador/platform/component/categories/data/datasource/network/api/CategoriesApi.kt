/*
 * Declares a Retrofit GET on the relative path shop that decodes into a NetworkCategoryTree and
 * sends each entry of the given map as a request header.
 */
package com.obvador.platform.component.categories.data.datasource.network.api

import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategoryTree
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap

internal interface CategoriesApi {

    @GET("shop")
    fun getCategoryTree(
        @HeaderMap headers: Map<String, String>
    ): Single<NetworkCategoryTree>
}
