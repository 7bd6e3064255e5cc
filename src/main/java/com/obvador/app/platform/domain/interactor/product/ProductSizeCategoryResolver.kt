package com.obvador.app.platform.domain.interactor.product

import com.obvador.app.platform.domain.product.models.Product

/**
 * UseCase to return a size category for each Product.
 */
interface ProductSizeCategoryResolver {

    /**
     * Gets a category depending upon the product stock sizes (com.obvador.app.platform.domain.product.models.ProductSize) and its
     * attribute of key size:
     *
     * 0 = the product has size options
     * 1 = one size
     * 2 = multiple size (the rest of the cases that are not 0 and 1)
     */
    fun getSizeCategory(product: Product): Int

}
