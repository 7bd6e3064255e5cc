/*
 * Looks up the full-screen gallery pager in the gallery view's bound root by its product-detail
 * id, on each invocation.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.platform.view.product.detail.ProductDetailIds

private class ViewPagerLookup(private val view: PoqFullScreenGalleryView) :
  () -> FullScreenGalleryViewPager {

  override operator fun invoke(): FullScreenGalleryViewPager =
    view.binding.root.findViewById(ProductDetailIds.FULL_SCREEN_VIEW_PAGER)
}
