/*
 * Declares the contract for mapping one network product detail to the domain model, using the
 * request reference to decide which variant is selected.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference

interface ProductDetailMapper {

    fun mapProductDetail(
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference,
    ): ProductDetail
}
