/*
 * Finds the user generated content carousel by id within the product detail view on each
 * invocation, returning null where the layout does not include it.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.view.product.usergeneratedcontent.ProductDetailUserGeneratedContentCarouselView
import com.store.liverpoolfc.R

private class UserGeneratedContentCarouselFinder(
    private val view: LiverpoolFCProductDetailView
) : () -> ProductDetailUserGeneratedContentCarouselView? {

    override fun invoke() = view.findViewById<ProductDetailUserGeneratedContentCarouselView>(
        R.id.product_detail_user_generated_content_carousel_view
    )
}
