/*
 * Contract for building the UI product model from a domain ProductDetail combined with the current
 * form selection, which may be complete or may still require choices.
 */
package com.obvador.platform.view.product.detail.mapper

import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.view.productcommon.model.UiProductDetail

interface ProductViewMapper {

    fun map(
        productDetail: ProductDetail,
        currentSelection: FormSelection<ProductDetailVariant>
    ): UiProductDetail
}
