package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * The references are passed in because a network detail alone cannot tell which reference it
 * answers, and that reference picks its default variant.
 */
interface ProductDetailResultMapper {
    /**
     * Given the network poq result, maps it into the component domain model, [ProductDetail].
     *
     * @param networkPoqResult [PoqResult] with [NetworkProductDetail].
     * @param productDetailIdsList ids of the requested product details.
     * @return A [PoqResult] with a list of [ProductDetail].
     */
    fun mapResult(
        networkPoqResult: PoqResult<List<NetworkProductDetail>, PoqError>,
        productDetailIdsList: List<Reference>,
    ): PoqResult<List<ProductDetail>, PoqError>
}
