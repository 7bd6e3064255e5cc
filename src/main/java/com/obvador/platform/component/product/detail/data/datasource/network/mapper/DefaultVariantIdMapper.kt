/*
 * Declares the contract for choosing which variant id a product detail starts on, given the
 * network product and the reference used to request it.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference

interface DefaultVariantIdMapper {

    fun resolveDefaultVariantId(
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference,
    ): String
}
