/*
 * Declares the contract for turning a batch of network product details into domain product
 * details, driven by the list of references that were requested.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference

internal interface ProductDetailListMapper {

    fun mapList(
        networkProductDetailList: List<NetworkProductDetail>,
        productDetailIdsList: List<Reference>,
    ): List<ProductDetail>
}
