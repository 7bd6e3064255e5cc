package com.obvador.platform.view.video.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.video.model.ProductVideo
import com.obvador.platform.view.video.viewmodel.VideoTrackingListener
import org.koin.core.component.inject

/**
 * The product page's full-screen video: plays the product's video in the [VideoView] it holds and
 * tracks the play.
 */
internal class PoqPdpVideoView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    private val videoView by lazy(VideoViewLookup(this))
    private val videoTrackingListener: VideoTrackingListener by inject()

    fun setUp(productVideo: ProductVideo) {
        videoView?.setUp(productVideo.videoData)
        videoTrackingListener.trackVideo(productVideo)
    }
}
