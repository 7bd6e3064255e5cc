/*
 * Finds the page indicator inside the full-screen gallery view's bound layout by its
 * product-detail id, each time it is invoked.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.core.ui.view.pageindicator.PoqPageIndicator
import com.obvador.platform.view.product.detail.ProductDetailIds

private class PageIndicatorLookup(private val view: PoqFullScreenGalleryView) :
  () -> PoqPageIndicator {

  override operator fun invoke(): PoqPageIndicator =
    view.binding.root.findViewById(ProductDetailIds.PAGE_INDICATOR)
}
