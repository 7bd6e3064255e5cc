/*
 * Builds the UI product model by mixing product-level fields with those of a variant that
 * VariantSelector picks for display. Pricing and stock type are then derived from the current form
 * selection, not from the displayed variant alone.
 */
package com.obvador.platform.view.product.detail.mapper

import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.domain.interactor.GetStockType
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.view.formselection.VariantSelector
import com.obvador.platform.view.productcommon.model.UiProductDetail

internal class ProductViewMapperImpl(
    private val getStockType: GetStockType,
    private val getPricing: PriceCalculator,
    private val getVariantToDisplay: VariantSelector
) : ProductViewMapper {

    /**
     * Prices fed to the calculator are a single price once every form is chosen, and otherwise one
     * price per possible variant, so three candidates give three prices.
     */
    private fun collectVariants(currentSelection: FormSelection<ProductDetailVariant>) =
        when (currentSelection) {
            is FormSelection.AllSelected -> listOf(currentSelection.variant)
            is FormSelection.SelectionRequired -> currentSelection.possibleVariants
        }.map { it.price }

    /**
     * variantId stays null until the selection is complete, even though a variant is still
     * displayed.
     */
    private fun getSelectedId(currentSelection: FormSelection<ProductDetailVariant>) =
        when (currentSelection) {
            is FormSelection.AllSelected -> currentSelection.variant.id
            is FormSelection.SelectionRequired -> null
        }

    override fun map(
        productDetail: ProductDetail,
        currentSelection: FormSelection<ProductDetailVariant>
    ): UiProductDetail {
        // A variant is chosen even for an incomplete selection, and it supplies the listing id,
        // name, images, video URL and variant custom data below.
        val selectedVariant = getVariantToDisplay.selectVariant(productDetail, currentSelection)

        // Stock type comes from the selected forms checked against all of the product's variants,
        // while the remaining fields are copied from the product itself.
        return UiProductDetail(
            id = productDetail.id,
            clientId = productDetail.clientId,
            listingId = selectedVariant.listingId,
            variantId = getSelectedId(currentSelection),
            webUrl = productDetail.webUrl,
            name = selectedVariant.name,
            brand = productDetail.brand,
            images = selectedVariant.images,
            videoUrl = selectedVariant.videoUrl,
            description = productDetail.description,
            review = productDetail.review,
            links = productDetail.links,
            badges = productDetail.badges,
            messages = productDetail.messages,
            pricing =
            getPricing.calculate(collectVariants(currentSelection)),
            stockType = getStockType.getStockType(
                currentSelection.selectedFormList,
                productDetail.variants
            ),
            customData = productDetail.customData,
            variantCustomData = selectedVariant.customData
        )
    }
}
