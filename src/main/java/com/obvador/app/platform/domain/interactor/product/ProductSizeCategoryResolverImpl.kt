/*
 * Maps a product to size category 0, 1 or 2; hasSizeOptions is checked first, so such a product
 * gets 0 even if it is one-size.
 */
package com.obvador.app.platform.domain.interactor.product

import com.obvador.app.platform.domain.product.models.Product

class ProductSizeCategoryResolverImpl(private val hasProductOneSizeUseCase: HasProductOneSizeUseCase) : ProductSizeCategoryResolver {

    override fun getSizeCategory(product: Product) = when {
        product.hasSizeOptions -> 0
        hasProductOneSizeUseCase.isOneSize(product) -> 1
        else -> 2
    }

}
