package com.obvador.platform.view.video.viewmodel

import com.obvador.platform.view.video.model.ProductVideo

/**
 * Listener for tracking.
 *
 */
internal interface VideoTrackingListener {

    /**
     * Tracks the video, displaying it on a product page.
     * @param productVideo the video to track.
     */
    fun trackVideo(productVideo: ProductVideo)
}
