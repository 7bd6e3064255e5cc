/*
 * Contract for fetching network product details by id, returning a PoqResult with the list or a
 * PoqError.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.apiservice

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface ProductDetailService {

  fun getProductDetails(headersMap: Map<String, String>, productIdList: List<String>): Single<PoqResult<List<NetworkProductDetail>, PoqError>>
}
