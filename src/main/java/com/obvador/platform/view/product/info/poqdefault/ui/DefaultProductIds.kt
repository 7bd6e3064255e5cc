/*
 * Supplies the fixed default list of six product-detail view ids: tabs, tab containers, page
 * indicator, content and padded tab container.
 */
package com.obvador.platform.view.product.info.poqdefault.ui

import com.obvador.platform.view.product.detail.ProductDetailIds

/**
 * Default implementation for Product Ids
 */
class DefaultProductIds : ProductIdsProvider {
    override fun getIds() = listOf(
        ProductDetailIds.TABS,
        ProductDetailIds.TAB_CONTAINER,
        ProductDetailIds.TAB_DRAWABLE_CONTAINER,
        ProductDetailIds.PAGE_INDICATOR,
        ProductDetailIds.CONTENT_CONTAINER,
        ProductDetailIds.TABS_WITH_PADDING_CONTAINER
    )
}
