/*
 * Converts each kind of product detail navigation argument into the matching domain Reference, one
 * case at a time.
 */
package com.obvador.platform.view.product.detail.mapper

import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.detail.model.ProductDetailArgs

internal class ProductDetailArgsMapperImpl : ProductDetailArgsMapper {

    /**
     * The when has no else branch, so it must cover every ProductDetailArgs subtype, and a new
     * subtype will not compile until a branch is added here. Each branch keeps productId and
     * customData and adds only its own key: the listing id, the variant id or the selected form
     * ids.
     */
    override fun toDomain(productDetailArgs: ProductDetailArgs): Reference =
        when (productDetailArgs) {
            is ProductDetailArgs.Product -> Reference.Product(
                productDetailArgs.productId,
                productDetailArgs.customData
            )
            is ProductDetailArgs.Listing -> Reference.Listing(
                productDetailArgs.productId,
                productDetailArgs.listingId,
                productDetailArgs.customData
            )
            is ProductDetailArgs.Variant -> Reference.Variant(
                productDetailArgs.productId,
                productDetailArgs.variantId,
                productDetailArgs.customData
            )
            is ProductDetailArgs.SelectedForms -> Reference.SelectedForms(
                productDetailArgs.productId,
                productDetailArgs.selectedFormIds,
                productDetailArgs.customData
            )
        }
}
