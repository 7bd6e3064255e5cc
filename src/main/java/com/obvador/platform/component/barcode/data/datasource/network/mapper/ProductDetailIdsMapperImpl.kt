/*
 * Converts one network listing into domain ProductDetailIds, filling in defaults for missing
 * fields.
 */
package com.obvador.platform.component.barcode.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.barcode.data.datasource.network.model.NetworkProductDetailIds
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds

/**
 * This class defines the implementation of ProductDetailIds mapper
 */
class ProductDetailIdsMapperImpl(
    private val customDataMapper: Mapper<Any, Map<String, Any>?>
) : ProductDetailIdsMapper {

    /**
     * A missing productId, listingId or name becomes an empty string. customData stays null when
     * absent and is otherwise passed through customDataMapper, whose result may also be null.
     */
    override fun map(origin: NetworkProductDetailIds) =

        ProductDetailIds(
            id = origin.productId ?: "",
            listingId = origin.listingId ?: "",
            name = origin.name ?: "",
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
}
