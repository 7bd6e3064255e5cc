package com.obvador.platform.view.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.video.model.VideoData

/**
 * Interface for any class holding video-related data.
 *
 */
internal interface VideoViewState {

    /**
     * The video data currently loaded.
     */
    val videoData: LiveData<VideoData>

    /**
     * The [Boolean] specifying whether the first frames from the video has been rendered.
     */
    val firstFrameRendered: LiveData<Boolean>

    /**
     * The [Boolean] specifying whether the video has audio.
     */
    val hasAudio: MutableLiveData<Boolean>

    /**
     * The [Boolean] specifying whether the audio is enabled.
     */
    val audioEnabled: LiveData<Boolean>

    /**
     * The [Boolean] specifying whether the sound control is enabled.
     */
    val showSoundControl: MutableLiveData<Boolean>

    /**
     * Sets the first frame as rendered.
     *
     * @param rendered whether the frame has been rendered. True by default.
     */
    fun setFirstFrameRendered(rendered: Boolean = true)

    /**
     * Loads a new video. Resets the first frame and enabled audio.
     *
     * @param videoData the data of the new video.
     */
    fun loadVideo(videoData: VideoData)

    /**
     * Enables video audio.
     */
    fun enableAudio()
}
