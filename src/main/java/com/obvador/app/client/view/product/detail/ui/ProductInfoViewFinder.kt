/*
 * Finds the product info view by id within the product detail view on every call, returning null
 * when the layout lacks it.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.view.product.info.poqdefault.ui.ProductInfoView
import com.store.liverpoolfc.R

private class ProductInfoViewFinder(
    private val view: LiverpoolFCProductDetailView
) : () -> ProductInfoView? {

    override fun invoke() = view.findViewById<ProductInfoView>(
        R.id.product_info_view
    )
}
