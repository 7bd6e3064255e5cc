/*
 * Defines the contract for video views, which the host drives through setUp, startPlayback,
 * pausePlayback and setSoundEnabled. One object acts as lifecycle observer, player listener and
 * controller visibility listener, so subclasses receive all three kinds of events.
 */
package com.obvador.platform.view.video.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.video.model.VideoData

abstract class VideoView : BasePoqFrameLayoutView, DefaultLifecycleObserver, Player.Listener,
    PlayerControlView.VisibilityListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract fun setUp(videoData: VideoData)

    abstract fun pausePlayback()

    abstract fun startPlayback()

    abstract fun setSoundEnabled(soundEnabled: Boolean)
}
