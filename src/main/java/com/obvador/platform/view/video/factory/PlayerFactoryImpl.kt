package com.obvador.platform.view.video.factory

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.obvador.platform.view.video.model.VideoData

/**
 *  Concrete implementation of the [PlayerFactory] that provides an ExoPlayer
 *  with a built-in cache using [SimpleCache] and a specific factory to decide
 *  which media source to use depending on the [VideoData]. It uses [LiveData] in order to track
 *  the current video that is being played, and can tell if a video data is the current one.
 *
 *  The player is kept and reused between calls to [play] until [release] is called.
 *
 * @param context android context for some specific use cases like local video source or
 * default data source creation.
 * @param simpleCache cache used by the media sources that are asked to play.
 */
internal class PlayerFactoryImpl(
    private val simpleCache: SimpleCache,
    private val context: Context
) : PlayerFactory {

    /**
     * Null until the first play and again after release; the next play then builds a fresh player.
     */
    private var player: ExoPlayer? = null

    private val currentVideo: MutableLiveData<VideoData> = MutableLiveData()

    override fun isCurrent(videoData: VideoData): Boolean {
        // Compares ids only. Before any play the value is null, so this is false unless the id
        // itself is null.
        return currentVideo.value?.id == videoData.id
    }

    override val videoLiveData: MutableLiveData<VideoData>
        get() = currentVideo

    override fun release() {
        player?.release()
        player = null
        currentVideo.value = null
    }

    override fun play(videoData: VideoData): ExoPlayer {
        // Set through value, so play must run on the main thread. It is set before the player is
        // touched, so observers see the new video at once.
        currentVideo.value = videoData
        return when (videoData) {
            is VideoData.Url -> {
                createUrlPlayer(videoData)
            }

            is VideoData.LocalRaw -> {
                createLocalRawPlayer(videoData)
            }
        }
    }

    /**
     * Method that initializes the player, and returns it ready to play.
     * It will be reused for all the different videos that are displayed by the
     * app.
     */
    private fun getOrCreatePlayer(): ExoPlayer {
        // One player is shared by all videos, so a new play replaces the media a previous caller
        // was showing.
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        return player!!
    }

    /**
     * creates a simple player with the correct settings.
     * It operates in case of [VideoData.Url].
     */
    private fun createUrlPlayer(videoData: VideoData.Url): ExoPlayer {
        return getOrCreatePlayer().also {
            it.stop()
            configurePlayer(
                it,
                { DefaultHttpDataSource.Factory().setUserAgent("video-client").createDataSource() }
            ) { MediaItem.Builder().setUri(videoData.url).build() }
        }
    }

    /**
     * creates a simple player with the correct settings.
     * It operates in case of [VideoData.LocalRaw].
     * The videos for this data type are located in the /res/raw/ folder.
     */
    private fun createLocalRawPlayer(videoData: VideoData.LocalRaw): ExoPlayer {
        return getOrCreatePlayer().also {
            configurePlayer(
                it,
                { RawResourceDataSource(context) }
            ) {
                MediaItem.Builder()
                    .setUri(RawResourceDataSource.buildRawResourceUri(videoData.rawId))
                    .build()
            }
        }
    }

    /**
     * Method configuring a player with the selected DataSource
     * and MediaItem.
     * This is separated from the rest because it is always the same,
     * only depending of the specific data source and media item.
     */
    private fun configurePlayer(
        exoPlayer: ExoPlayer,
        generateDataSource: () -> DataSource,
        generateMediaItem: () -> MediaItem
    ) {
        // Playback starts by itself once prepared, and the single item loops without end.
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        // Replaces any earlier source on the reused player, so the new video starts from its
        // beginning.
        exoPlayer.setMediaSource(createMediaSource(generateDataSource, generateMediaItem))
        // Must follow setMediaSource; preparing first would load the old source or none.
        exoPlayer.prepare()
    }

    /**
     * creates a media source for this video.
     * This is a base implementation for all media sources separated just to avoid duplication.
     * @param generateDataSource generator for the Data source producer for the specific
     * video data.
     * @param generateMediaItem generator for the Media item producer for the specific
     * video data.
     * @return single media source responsible of using cache.
     */
    private fun createMediaSource(
        generateDataSource: () -> DataSource,
        generateMediaItem: () -> MediaItem
    ): MediaSource {
        // Every source reads through the shared cache, raw resources included. Bytes fetched
        // upstream are written to it, so replays of a URL can be served locally.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(generateDataSource)

        // A progressive source plays single-file media, not adaptive manifests.
        return ProgressiveMediaSource
            .Factory(cacheDataSourceFactory)
            .createMediaSource(generateMediaItem())
    }
}
