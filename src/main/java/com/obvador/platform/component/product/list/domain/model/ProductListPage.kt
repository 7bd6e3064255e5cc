/*
 * Pairs one page's listings with the filter, sort and count data describing them.
 */
package com.obvador.platform.component.product.list.domain.model

data class ProductListPage(
    val listingList: List<Listing>,
    val productListData: ProductListData
)
