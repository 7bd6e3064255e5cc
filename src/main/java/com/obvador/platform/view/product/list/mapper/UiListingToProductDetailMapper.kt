/*
 * Declares how a list row is turned into the reference used to open that product's detail.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.list.model.ProductListItem

interface UiListingToProductDetailMapper {
    fun toProductDetail(uiListing: ProductListItem.UiListing): Reference
}
