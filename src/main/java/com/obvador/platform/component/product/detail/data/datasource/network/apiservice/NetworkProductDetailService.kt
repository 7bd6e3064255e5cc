/*
 * Fetches product details over the network, wrapping the Retrofit call into a PoqResult and
 * running it on the IO scheduler.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.product.detail.data.datasource.network.api.ProductDetailApi
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NetworkProductDetailService(
  private val api: ProductDetailApi,
  private val poqResultMapper: PoqResultWrapper<PoqError>
) : ProductDetailService {

  override fun getProductDetails(headersMap: Map<String, String>, productIdList: List<String>): Single<PoqResult<List<NetworkProductDetail>, PoqError>> {
    // An empty id list succeeds at once without a request, which also keeps joinIds from calling
    // reduce on an empty list, where it throws.
    return if (productIdList.isEmpty()) {
      Single.just(PoqResult.Success(emptyList()))
    } else poqResultMapper.wrap(api.getProductDetails(headersMap, productIdList.joinIds())).subscribeOn(Schedulers.io())
  }

  /**
   * Joins ids with commas: ["a", "b", "c"] becomes "a,b,c", and a single id stays as it is.
   */
  private fun List<String>.joinIds() = reduce { joinedIds, id -> "$joinedIds,$id" }

  private companion object
}
