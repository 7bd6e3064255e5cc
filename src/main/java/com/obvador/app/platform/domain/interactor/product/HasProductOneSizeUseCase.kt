package com.obvador.app.platform.domain.interactor.product

import com.obvador.app.platform.domain.product.models.Product

/**
 * Useful to know if a product is in one size depending on its sizes and their names.
 */
interface HasProductOneSizeUseCase {

    /**
     * True only for a product that counts as one size.
     */
    fun isOneSize(product: Product): Boolean

}
