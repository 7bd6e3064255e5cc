/*
 * Declares the batch lookup: a list of ProductDetailIds goes in, and one Single emits a PoqResult
 * wrapping either a ProductDetail list or a PoqError.
 */
package com.obvador.platform.component.product.detail.domain.interactor

import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetProductDetailList {
    fun execute(productDetailIdsList: List<ProductDetailIds>): Single<PoqResult<List<ProductDetail>, PoqError>>
}
