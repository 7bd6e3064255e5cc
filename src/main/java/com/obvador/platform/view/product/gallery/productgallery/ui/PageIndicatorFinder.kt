/*
 * Acts as a function returning the page indicator found by id inside the gallery view; every call
 * repeats the lookup.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import com.obvador.core.ui.view.pageindicator.PoqPageIndicator
import com.obvador.platform.view.product.detail.ProductDetailIds

internal class PageIndicatorFinder(
    private val view: PoqProductGalleryView
) : () -> PoqPageIndicator {
    override fun invoke(): PoqPageIndicator {
        return view.findViewById(ProductDetailIds.PAGE_INDICATOR)
    }
}
