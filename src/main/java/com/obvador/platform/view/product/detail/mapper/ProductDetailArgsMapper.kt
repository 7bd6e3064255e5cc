/*
 * Contract for turning product detail navigation arguments into a domain Reference.
 */
package com.obvador.platform.view.product.detail.mapper

import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.detail.model.ProductDetailArgs

internal interface ProductDetailArgsMapper {

    fun toDomain(productDetailArgs: ProductDetailArgs): Reference
}
