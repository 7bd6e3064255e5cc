/*
 * Picks the variant id a product detail opens on by matching the request reference against the
 * network variants. It falls back to the product's meta default variant id, and then to an empty
 * string.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.detail.domain.model.Reference

internal class NetworkDefaultVariantIdMapper : DefaultVariantIdMapper {

    override fun resolveDefaultVariantId(
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference,
    ): String {
        // Each branch yields null when nothing matches. For example, a Listing reference whose
        // listingId no variant carries ends up at meta.defaultVariantId, and if that is also null
        // the result is "". Product references go straight to the meta default.
        return when (productDetailIds) {
            is Reference.Listing -> {
                networkProductDetail.variants?.values
                    ?.firstOrNull { it.listingId == productDetailIds.listingId }
                    ?.id
            }

            is Reference.Variant -> {
                networkProductDetail.variants?.values
                    ?.firstOrNull { it.id == productDetailIds.variantId }
                    ?.id
            }

            is Reference.Product -> {
                networkProductDetail.meta?.defaultVariantId
            }

            is Reference.SelectedForms -> {
                networkProductDetail.variants?.values
                    ?.firstOrNull { variant -> matchesFormIds(variant, productDetailIds) }
                    ?.id
            }
        } ?: networkProductDetail.meta?.defaultVariantId ?: ""
    }

    private fun matchesFormIds(
        variant: NetworkVariant,
        productDetailIds: Reference.SelectedForms,
    ): Boolean {
        // A variant with no forms map never matches. Matching is by subset: a variant whose forms
        // have ids a, b and c matches a selection of a and c. An empty selection matches the first
        // variant that has forms, because containsAll of an empty collection is true.
        val ids = variant.forms?.values?.map { it.id } ?: return false
        return ids.containsAll(productDetailIds.selectedFormIds)
    }
}
