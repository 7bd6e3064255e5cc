package com.obvador.platform.view.video.ui

import com.obvador.platform.view.product.detail.R

/**
 * Lambda to look up the video view.
 *
 * This looks up the [VideoView] by ID.
 */
internal class VideoViewLookup(private val pdpVideoView: PoqPdpVideoView) :
    () -> VideoView? {

    override fun invoke(): VideoView? {
        // Returns null when this view holds no child with this ID.
        return pdpVideoView.findViewById<VideoView?>(R.id.product_detail_video_view)
    }
}
