/*
 * Builds the domain list by walking the requested references in order. For each one it finds the
 * network product with the same id and hands the pair to the single-product mapper.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference

internal class ProductDetailListMapperImpl(
    private val networkToDomainProductDetailMapper: ProductDetailMapper,
) : ProductDetailListMapper {

    override fun mapList(
        networkProductDetailList: List<NetworkProductDetail>,
        productDetailIdsList: List<Reference>,
    ): List<ProductDetail> {
        val list = mutableListOf<ProductDetail>()
        // Output order follows the references, not the network list. A reference with no matching
        // product is skipped, so the result may be shorter, and a reference given twice produces
        // two entries. When several network products share an id, only the first is used.
        productDetailIdsList.forEach {
            val product = networkProductDetailList
                .firstOrNull { product -> product.id == it.id }
            product
                ?.let { productDetail -> networkToDomainProductDetailMapper.mapProductDetail(productDetail, it) }
                ?.let { productDetail ->
                    list.add(productDetail)
                }
        }
        return list
    }
}
