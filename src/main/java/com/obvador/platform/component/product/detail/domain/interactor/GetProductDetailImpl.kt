/*
 * Fetches one product detail by wrapping its ids in a one-element list, delegating to the batch
 * lookup, then reducing the list result to its first element.
 */
package com.obvador.platform.component.product.detail.domain.interactor

import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class GetProductDetailImpl(
    private val getProductDetail: GetProductDetailList
) : GetProductDetail {

    override fun execute(productDetailIds: ProductDetailIds) =
        getProductDetail.execute(listOf(productDetailIds)).map(FirstProductDetailMapper)

    /**
     * A success with an empty list becomes Failure(PoqError.Unavailable), a success with several
     * items keeps only index 0, and a failure passes its error through unchanged.
     */
    private object FirstProductDetailMapper : (PoqResult<List<ProductDetail>, PoqError>) -> PoqResult<ProductDetail, PoqError> {
        override fun invoke(result: PoqResult<List<ProductDetail>, PoqError>) = when (result) {
            is PoqResult.Success -> if (result.value.isNotEmpty()) {
                PoqResult.Success(result.value[0])
            } else {
                PoqResult.Failure(PoqError.Unavailable)
            }
            is PoqResult.Failure -> PoqResult.Failure(result.error)
        }
    }
}
