/*
 * Declares the single-product lookup: one ProductDetailIds goes in, and a Single emits a PoqResult
 * holding either a ProductDetail or a PoqError.
 */
package com.obvador.platform.component.product.detail.domain.interactor

import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetProductDetail {
    fun execute(productDetailIds: ProductDetailIds): Single<PoqResult<ProductDetail, PoqError>>
}
