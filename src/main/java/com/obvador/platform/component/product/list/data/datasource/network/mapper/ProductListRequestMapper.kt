/*
 * Contract for turning a product list request into a flat string map of query parameters.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.platform.component.product.list.domain.model.GetProductListRequest

internal interface ProductListRequestMapper {
    fun toQueryMap(getProductListRequest: GetProductListRequest): Map<String, String>
}
