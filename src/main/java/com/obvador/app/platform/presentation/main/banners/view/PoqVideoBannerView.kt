/*
 * Concrete video banner that inflates its own layout and delegates playback to the VideoView
 * inside it. setUp first fits the video to the full screen width, then hands the video data to the
 * player. play, pause and sound just forward to the player. binding is protected so subclasses can
 * reach the inflated layout.
 */
package com.obvador.app.platform.presentation.main.banners.view

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.video.ui.VideoView

open class PoqVideoBannerView(context: Context, attrs: AttributeSet?) :
    VideoBannerView(context, attrs) {
    protected val binding: ViewDataBinding = inflateBinding(this, LayoutIds.poqVideoBannerView)
    /**
     * Depends on the binding above having inflated the layout first, so the declaration order
     * matters.
     */
    private val videoView: VideoView = findViewById(ViewIds.videoView)

    // Stretches the video to the screen width, keeping the banner's aspect ratio.
    private fun setUpDimensions(banner: BannerItem.Video) {
        val screenWidth = DisplayUtils.screenWidth(context)
        // Integer math, e.g. a 1080 px screen and a 1920x1080 banner give 1080 * 1080 / 1920 =
        // 607.
        val viewHeight = screenWidth * banner.height / banner.width

        // Layout is only changed when the size differs, so rebinding a banner of the same size
        // triggers no extra layout pass.
        if (videoView.layoutParams.height != viewHeight ||
            videoView.layoutParams.width != screenWidth
        ) {
            videoView.layoutParams.height = viewHeight
            videoView.layoutParams.width = screenWidth
            videoView.invalidate()
            videoView.requestLayout()
        }
    }

    override fun play() {
        videoView.startPlayback()
    }

    override fun pause() {
        videoView.pausePlayback()
    }

    override fun setSoundEnabled(enabled: Boolean) {
        videoView.setSoundEnabled(enabled)
    }

    override fun setUp(videoBanner: BannerItem.Video) {
        setUpDimensions(videoBanner)
        videoView.setUp(videoBanner.videoData)
    }
}
