/*
 * Reports a full-screen image view to product-detail analytics, using the ids and name from the
 * gallery view model's current gallery.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel

import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalytics
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel

class PageTrackerImpl(
  private val galleryViewModel: GalleryViewModel,
  private val pdpCatalogueTracker: ProductDetailAnalytics
) :
  PageTracker {

  override fun trackPage() {
    // Sends nothing while no gallery has been set.
    galleryViewModel.productGallery.value?.let {
      pdpCatalogueTracker.trackFullScreenImageView(it.productId, it.clientProductId, it.productName)
    }
  }
}
