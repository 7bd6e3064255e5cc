package com.obvador.app.platform.domain.interactor.product

import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductSize
import java.util.Locale
import javax.inject.Inject

/**
 * Implementation of HasProductOneSizeUseCase, that checks for 1 size or one size.
 */
class ProductOneSizeChecker @Inject constructor() : HasProductOneSizeUseCase {

    /**
     * @return true if the product has only one size and the size tag has only
     * an empty name to represent One Size or it is equal to "one size"
     */
    override fun isOneSize(product: Product) = hasSingleSize(product.productSizes) && isOneSizeName(product.productSizes[0].size)

    /**
     * Locale.ROOT keeps the comparison independent of the device locale, so "One Size" and "ONE
     * SIZE" both match.
     */
    private fun isOneSizeName(sizeName: String) = StringUtils.isEmpty(sizeName) || sizeName.toLowerCase(Locale.ROOT) == ONE_SIZE

    /**
     * An empty list gives false, so isOneSize never reads index 0 of an empty list.
     */
    private fun hasSingleSize(productSizeList: List<ProductSize>) = productSizeList.size == 1


    companion object {
        /**
         * Compared against a lowercased name, so it must stay lowercase.
         */
        const val ONE_SIZE = "one size"
    }
}
