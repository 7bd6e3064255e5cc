package com.obvador.platform.view.video.ui

import android.view.View
import com.obvador.app.platform.databinding.setVisible

/**
 * Shows the sound control if the correct conditions are met.
 *
 * @param isFirstFrameRendered whether the first video frames have been rendered. Optional.
 * @param hasAudio whether the video has audio. Optional.
 * @param showSoundControl whether the sound control is enabled. Optional.
 */
internal fun View.bindSoundControl(
    isFirstFrameRendered: Boolean?,
    hasAudio: Boolean?,
    showSoundControl: Boolean?
) {
    // Until all three values are known, the current visibility is left unchanged rather than
    // hidden.
    if (isFirstFrameRendered == null || hasAudio == null || showSoundControl == null) {
        return
    }

    // Shown only when all three are true.
    this.setVisible(isFirstFrameRendered && hasAudio && showSoundControl)
}
