package com.obvador.app.platform.data.network.api.product.apis

import com.obvador.app.platform.data.network.api.product.models.NetworkFilteredResult
import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Product api retrofit interface
 */
interface ProductApi {

    /**
     * Loads the products matching the scanned content
     */
    @GET("products/scan/{appId}/{scanContent}")
    fun getScanProduct(
        @Path("appId") appId: Int,
        @Path("scanContent") scanContent: String
    ): Single<List<NetworkProduct>>

    /**
     * Gets the related products
     */
    @GET("products/{apiFilter}/{appId}")
    fun getRelatedProducts(
        @Path("apiFilter") apiFilter: String,
        @Path("appId") appId: Int,
        @QueryMap options: Map<String, String>
    ): Single<NetworkFilteredResult>

    /**
     * Gets the related products by externalIds
     */
    @GET("products/{apiFilter}/{appId}")
    fun getRelatedProductsByExternalIds(
        @Path("apiFilter") apiFilter: String,
        @Path("appId") appId: Int,
        @QueryMap options: Map<String, String>
    ): Single<List<NetworkProduct>>

    /**
     * Gets the list of filtered products
     */
    @GET("products/{apiFilter}/{appId}")
    fun getFilteredProducts(
        @Path("apiFilter") apiFilter: String,
        @Path("appId") appId: Int,
        @Query("keyword") keyword: String,
        @QueryMap options: Map<String, String>
    ): Single<NetworkFilteredResult>

    /**
     * Gets the list of products in a category
     */
    @GET("products/{apiFilter}/{appId}")
    fun getProductsInCategory(
        @Path("apiFilter") apiFilter: String,
        @Path("appId") appId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("externalId") externalId: Int,
        @QueryMap options: Map<String, String>
    ): Single<NetworkFilteredResult>

    /**
     * Gets the list of products by externalIds
     */
    @GET("products/by_external_ids/{appId}")
    fun getProductsByExternalIds(
        @Path("appId") appId: Int,
        @QueryMap ids: Map<String, String>
    ): Single<List<NetworkProduct>>
}
