/*
 * Converts a network result into a domain result. On success, the product list is mapped against
 * the requested references. On failure, the same failure object is returned with its error
 * untouched.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

internal class ProductDetailResultMapperImpl(
    private val networkToDomainProductDetailListMapper: ProductDetailListMapper,
) : ProductDetailResultMapper {

    override fun mapResult(
        networkPoqResult: PoqResult<List<NetworkProductDetail>, PoqError>,
        productDetailIdsList: List<Reference>,
    ): PoqResult<List<ProductDetail>, PoqError> {
        // The when has no else branch and covers only Success and Failure, so any further
        // PoqResult subtype would need a branch here.
        return when (networkPoqResult) {
            is PoqResult.Success -> {
                PoqResult.Success(
                    networkToDomainProductDetailListMapper.mapList(
                        networkProductDetailList = networkPoqResult.value,
                        productDetailIdsList = productDetailIdsList,
                    )
                )
            }

            is PoqResult.Failure -> {
                // Returned as is, so the list mapper is never called on failure.
                networkPoqResult
            }
        }
    }
}
