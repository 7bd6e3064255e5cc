package com.obvador.platform.component.barcode.data.datasource.network.mapper

import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkProductDetailIds
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds

/**
 * This interface defines the product detail ids mapper
 */
interface ProductDetailIdsMapper {

    /**
     * Converts one network entry, whose fields may all be null, into the domain model.
     */
    fun map(origin: NetworkProductDetailIds): ProductDetailIds
}
