package com.obvador.platform.view.video.viewmodel

import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalytics
import com.obvador.platform.view.video.model.ProductVideo

/**
 * A [DisposableViewModel] for tracking.
 *
 */
internal class PdpVideoTrackingViewModel(pdpCatalogueTracker: ProductDetailAnalytics) :
    DisposableViewModel(), VideoTrackingListener {
    /**
     * Sends the reporting data.
     */
    private val tracker: ProductDetailAnalytics = pdpCatalogueTracker

    /**
     * Tracks the video, displaying it on a product page.
     * @param productVideo the video to track.
     */
    override fun trackVideo(productVideo: ProductVideo) {
        // Every call sends one play event with the video's product ID, client ID and title, so
        // calling it again for the same video sends another event.
        tracker.trackVideoPlay(
            productId = productVideo.productId,
            externalProductId = productVideo.clientId,
            productName = productVideo.productTitle
        )
    }
}
