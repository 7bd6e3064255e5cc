package com.obvador.platform.view.video.factory

import androidx.lifecycle.LiveData
import com.google.android.exoplayer2.ExoPlayer
import com.obvador.platform.view.video.model.VideoData

/**
 * Factory Contract to create an [ExoPlayer] depending on the [VideoData]
 * provided when calling [play].
 * The factory has to track the current [VideoData] played in order to check if the incoming
 * [VideoData] to play is already playing or not.
 */
interface PlayerFactory {

    /**
     * LiveData holding the video currently handled by the player.
     */
    val videoLiveData: LiveData<VideoData>

    /**
     * Call to determine if the [VideoData] is the one being played.
     * If it is already being played we shouldn't call [play] again with the same [VideoData].
     *
     * @param videoData The video data against which is tested
     * @return true if the player is already handling the videodata provided.
     */
    fun isCurrent(videoData: VideoData): Boolean

    /**
     * Call when the view is going to stop playing a video.
     * This drops the current player so the next [play] creates a new one, but NOT the cache,
     * that will be used by other videos.
     */
    fun release()

    /**
     * Method that will start playing the video data provided asynchronously.
     * Before calling this method check always if the videoData is not already playing with [isCurrent]
     * since preparing the player again may cause undesired behaviour replaying from the beginning.
     * @param videoData the video data used to create the source of the media item.
     * @return the ExoPlayer playing.
     */
    fun play(videoData: VideoData): ExoPlayer
}
