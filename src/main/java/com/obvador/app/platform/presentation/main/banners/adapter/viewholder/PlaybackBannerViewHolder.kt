package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * View holder for a [BannerItem.Video] banner that controls the playback of the video.
 */
abstract class PlaybackBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set up the view with the corresponding banner item.
     * @param video video to be presented
     */
    abstract fun bind(video: BannerItem.Video)

    /**
    * Start the video playback.
    */
    abstract fun startPlayback()

    /**
     * Stop the video playback.
     */
    abstract fun stopPlayback()

    /**
     * Enable or disable the playback.
     * @param isPlaybackEnabled - boolean flag to enable/disable the playback
     */
    abstract fun setPlaybackEnabled(isPlaybackEnabled: Boolean)
}
