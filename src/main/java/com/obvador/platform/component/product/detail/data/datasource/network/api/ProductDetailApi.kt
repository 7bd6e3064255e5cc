/*
 * Retrofit endpoint that fetches details for several products in one GET request.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.api

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ProductDetailApi {

  /**
   * ids takes a single comma-joined string of product ids; headers are supplied per call.
   */
  @GET("products")
  fun getProductDetails(@HeaderMap headers: Map<String, String>,
                        @Query("ids") productIds: String): Single<List<NetworkProductDetail>>
}
