package com.obvador.platform.view.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.video.model.VideoData

/**
 * View model for holding video data.
 *
 */
internal class VideoViewModel : VideoViewState {

    /**
     * The video data currently loaded.
     */
    override val videoData = MutableLiveData<VideoData>()

    /**
     * The [Boolean] specifying whether the first frame from the video has been rendered.
     */
    override val firstFrameRendered = MutableLiveData<Boolean>()

    /**
     * The [Boolean] specifying whether the video has audio.
     */
    override val hasAudio = MutableLiveData<Boolean>(true)

    /**
     * The [Boolean] specifying whether the audio is enabled.
     */
    override val audioEnabled = MutableLiveData<Boolean>()

    /**
     * The [Boolean] specifying whether the sound control is enabled.
     */
    override val showSoundControl = MutableLiveData<Boolean>(true)

    /**
     * Sets the first frame as rendered.
     *
     * @param rendered whether the frame has been rendered. True by default.
     */
    override fun setFirstFrameRendered(rendered: Boolean) {
        // Posted, so this may be called from any thread; observers see the value later on the main
        // thread.
        this.firstFrameRendered.postValue(rendered)
    }

    /**
     * Loads a new video. Resets the first frame and enabled audio.
     *
     * @param videoData the data of the new video.
     */
    override fun loadVideo(videoData: VideoData) {
        // Set directly, so this must run on the main thread; the two posted resets below reach
        // observers after the new video data.
        this.videoData.value = videoData
        this.firstFrameRendered.postValue(false)
        this.audioEnabled.postValue(false)
    }

    /**
     * Enables video audio.
     */
    override fun enableAudio() {
        audioEnabled.postValue(true)
    }
}
