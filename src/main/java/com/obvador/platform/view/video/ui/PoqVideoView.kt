/*
 * Shows one video in an ExoPlayer PlayerView, using a player that the injected PlayerFactory
 * shares among views, with a Glide-loaded still frame shown while this view does not hold the
 * player. setUp must come first: it stores the VideoData and then either attaches the player and
 * plays, or pauses. startPlayback and pausePlayback do nothing until it has run. The factory's
 * videoLiveData tells the view when another video takes the player, so it drops the player and
 * goes back to the still frame. Player callbacks feed the shared VideoViewState, and lifecycle
 * callbacks pause playback, resume it or release the player.
 */
package com.obvador.platform.view.video.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.lifecycle
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.video.VideoBindings
import com.obvador.platform.view.video.VideoDrawables
import com.obvador.platform.view.video.VideoIds
import com.obvador.platform.view.video.VideoLayouts
import com.obvador.platform.view.video.VideoStrings
import com.obvador.platform.view.video.factory.PlayerFactory
import com.obvador.platform.view.video.model.VideoData
import com.obvador.platform.view.video.viewmodel.VideoViewState
import org.koin.core.component.inject

internal open class PoqVideoView : VideoView {
    /**
     * Kotlin runs property initializers in declaration order, so the layout is inflated here
     * before the findViewById lookups below and before the init block.
     */
    protected val binding: ViewDataBinding = inflateBinding(this, VideoLayouts.VIDEO_VIEW)
    protected val videoViewModel: VideoViewState by inject()
    protected val simpleExoPlayerFactory: PlayerFactory by inject()
    /**
     * Looked up eagerly, which works only because binding is declared above and has already
     * inflated the layout.
     */
    private val playerView = findViewById<PlayerView>(VideoIds.PLAYER_VIEW)
    private val firstFrameView = findViewById<ImageView>(VideoIds.FIRST_FRAME_VIEW)
    private val soundControlImage: ImageView by lazy {
        findViewById(VideoIds.SOUND_CONTROL)
    }
    private val controlsContainer: View by lazy {
        findViewById(VideoIds.CONTROLS_CONTAINER)
    }

    private var videoData: VideoData? = null
    /**
     * Set when a stop or detach pauses a video that was playing. Only onStart reads and clears it,
     * and setUp clears it so a new video does not resume from an old pause.
     */
    private var resumeOnAttach = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs after the initializers above, so binding and playerView already exist when the
     * observers are registered.
     */
    init {
        bindViewModel()
    }

    companion object {

    }

    private fun bindViewModel() {
        val lifecycleOwner = context.lifecycleOwner
        binding.setBindingVariable(VideoBindings.VIEW_STATE, videoViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = lifecycleOwner
        // This registration is what makes the onStart, onStop and onDestroy overrides fire.
        context.lifecycle.addObserver(this)
        // When the shared player moves to another video, this view falls back to its first frame
        simpleExoPlayerFactory.videoLiveData.observe(context, { currentVideo ->
            videoData?.let {
                // The emitted video is not used. Each view checks only whether its own data is
                // still current, so only a view that has lost the player reacts.
                if (!simpleExoPlayerFactory.isCurrent(it)) {
                    playerView.player = null
                    setFirstFrameImage(it)
                }
            }
        })
    }

    /**
     * A measureSpec of 0 is UNSPECIFIED mode, so a container not yet laid out is measured at its
     * preferred size instead of reporting 0.
     */
    private fun measureControlsHeight(): Int {
        if (controlsContainer.measuredHeight == 0) {
            controlsContainer.measure(0, 0)
        }
        return controlsContainer.measuredHeight
    }

    /**
     * A non-positive timeout keeps the controller on screen until the user hides it, so controls
     * do not vanish while accessibility or touch exploration is on.
     */
    private fun updateAccessibilityState() {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled || accessibilityManager.isTouchExplorationEnabled) {
            playerView?.controllerShowTimeoutMs = -1
        }
    }

    /**
     * Toggles mute: a volume of exactly 0 turns sound on at 1f, and any other volume, for example
     * 0.5, mutes to 0f.
     */
    private fun onSoundButtonClick(view: View) {
        playerView.player.let {
            it?.volume = applySoundVolume(it?.volume == 0f)
        }
    }

    /**
     * Clears the first-frame flag so the still image shows until onRenderedFirstFrame sets it
     * again. Only Url data loads a frame, and a destroyed activity is skipped because Glide
     * rejects it.
     */
    private fun setFirstFrameImage(videoData: VideoData) {
        videoViewModel.setFirstFrameRendered(false)
        if (videoData is VideoData.Url && !context.requireFragmentActivity().isDestroyed) {
            Glide.with(context)
                .asDrawable()
                .load(videoData.url)
                .apply(RequestOptions().frame(0))
                .into(firstFrameView)
        }
    }

    /**
     * Takes the shared player from the factory, applies this video's sound and controller
     * settings, and registers this view both for player events and for controller visibility.
     */
    private fun setUpPlayer(videoData: VideoData) {
        val player = simpleExoPlayerFactory.play(videoData)
        playerView.player = player
        playerView.player.let {
            it?.volume = applySoundVolume(videoData.soundEnabled)
        }
        playerView.useController = videoData.showControls
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        playerView.setControllerVisibilityListener(this)
        player.addListener(this)
        soundControlImage.setOnClickListener(::onSoundButtonClick)
        updateAccessibilityState()
    }

    private fun animateSoundControl(translationY: Float) {
        // Moves the sound button vertically over 250 ms toward the given translationY.
        ObjectAnimator.ofFloat(soundControlImage, "translationY", translationY).apply {
            duration = 250
        }.start()
    }

    /**
     * Checks every format in every track group and returns true at the first audio MIME type.
     * Empty tracks give false.
     */
    private fun hasAudioTrack(tracks: Tracks): Boolean {
        tracks.groups.forEach { tracksInGroup ->
            repeat(tracksInGroup.mediaTrackGroup.length) { index ->
                if (MimeTypes.isAudio(tracksInGroup.mediaTrackGroup.getFormat(index).sampleMimeType)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Sets the icon and content description to match the state and returns the volume the caller
     * should apply: 1f for on, 0f for off.
     */
    private fun applySoundVolume(soundEnabled: Boolean): Float {
        return when (soundEnabled) {
            true -> {
                soundControlImage.setImageDrawable(
                    ContextCompat.getDrawable(context, VideoDrawables.BUTTON_SOUND_ON)
                )
                soundControlImage.contentDescription = context.getString(VideoStrings.BUTTON_SOUND_ON)
                1f
            }
            false -> {
                soundControlImage.setImageDrawable(
                    ContextCompat.getDrawable(context, VideoDrawables.BUTTON_SOUND_OFF)
                )
                soundControlImage.contentDescription = context.getString(VideoStrings.BUTTON_SOUND_OFF)
                0f
            }
        }
    }

    /**
     * Only the view holding the player updates hasAudio and reports duration. Duration is sent on
     * STATE_READY, once the media is prepared. isPlayingCallback is invoked on every state change,
     * whether or not this video is current.
     */
    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        videoData?.apply {
            val isCurrentVideo = simpleExoPlayerFactory.isCurrent(this)
            if (isCurrentVideo) {
                videoViewModel.hasAudio.value = playerView.player?.currentTracks?.let { hasAudioTrack(it) } == true
                if (playbackState == Player.STATE_READY) {
                    playerView.player?.duration?.let { duration ->
                        durationCallback?.invoke(duration)
                    }
                }
            }
            isPlayingCallback?.invoke(playerView.player?.playWhenReady == true)
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        videoData?.let { videoData ->
            if (simpleExoPlayerFactory.isCurrent(videoData)) {
                videoViewModel.setFirstFrameRendered(true)
            }
        }
    }

    /**
     * Shown controls lift the sound button by half their height; for example, 96 px of controls
     * gives -48f. GONE puts it back to 0, and INVISIBLE is ignored.
     */
    override fun onVisibilityChange(visibility: Int) {
        val soundControlOffset = measureControlsHeight().toFloat() / 2
        when (visibility) {
            View.VISIBLE -> {
                animateSoundControl(-soundControlOffset)
            }
            View.GONE -> {
                animateSoundControl(0.0f)
            }
        }
    }

    /**
     * The sound button is shown only when the new tracks contain audio.
     */
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        videoViewModel.showSoundControl.value = hasAudioTrack(tracks)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        videoViewModel.enableAudio()
    }

    /**
     * The view holding the player pauses it. A view that has lost the player shows its still frame
     * instead.
     */
    override fun pausePlayback() {
        videoData?.let { videoData ->
            if (simpleExoPlayerFactory.isCurrent(videoData)) {
                playerView.player.apply {
                    this?.pause()
                }
            } else {
                setFirstFrameImage(videoData)
            }
        }
    }

    /**
     * The player is rebuilt when another video took it or it was cleared, for example by the
     * videoLiveData observer. Then playback starts.
     */
    override fun startPlayback() {
        videoData?.let { videoData ->
            if (!simpleExoPlayerFactory.isCurrent(videoData) || playerView.player == null) {
                setFirstFrameImage(videoData)
                setUpPlayer(videoData)
            }
            playerView.player?.play()
        }
    }

    override fun setSoundEnabled(soundEnabled: Boolean) {
        playerView.player.let {
            it?.volume = applySoundVolume(soundEnabled)
        }
    }

    /**
     * The closing volume step also applies the sound setting in the pause branch, where a player
     * attached earlier may still be in place.
     */
    override fun setUp(videoData: VideoData) {
        this.videoData = videoData
        resumeOnAttach = false
        videoViewModel.loadVideo(videoData)
        if (videoData.playWhenReady) {
            setFirstFrameImage(videoData)
            setUpPlayer(videoData)
            playerView.player?.play()
        } else {
            pausePlayback()
        }
        playerView.player?.apply {
            volume = applySoundVolume(videoData.soundEnabled)
        }
    }

    /**
     * Resumes only when a stop or detach paused a playing video.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (resumeOnAttach) {
            playerView.player?.play()
            resumeOnAttach = false
        }
    }

    /**
     * playWhenReady is recorded before pausing, since pausing clears it.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (playerView.player?.playWhenReady == true) {
            resumeOnAttach = true
        }
        playerView.player?.pause()
        super.onStop(owner)
    }

    /**
     * The listeners are detached before release so the released player sends no more callbacks
     * into this view. Then the factory's player is released too.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        playerView.setControllerVisibilityListener(null)
        playerView.player?.removeListener(this)
        playerView.player?.release()
        playerView.player = null
        simpleExoPlayerFactory.release()
        super.onDestroy(owner)
    }

    /**
     * Same bookkeeping as onStop, but nothing resumes on reattach. Only onStart consumes the flag.
     */
    override fun onDetachedFromWindow() {
        if (playerView.player?.playWhenReady == true) {
            resumeOnAttach = true
        }
        playerView.player?.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Only GONE pauses. INVISIBLE leaves playback running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.GONE) {
            playerView.player?.pause()
        }

        super.onVisibilityChanged(changedView, visibility)
    }
}
