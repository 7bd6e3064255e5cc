package com.obvador.platform.view.video.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

/**
 * [VideoData] is a class designed for provide which video the library
 * needs for show.
 * Currently you can provide two types of video, url format and local raw file.
 */
sealed class VideoData private constructor(
    /**
     * id is different for every video either is set to the video url
     * or to the raw resource id as a string.
     */
    val id: String,

    /**
     * A boolean settings to set show media control view on the video or hide it.
     */
    open val showControls: Boolean,

    /**
     * A boolean to show or hide sound control when controls of the video are shown.
     */
    open val showSoundControl: Boolean,

    /**
     * A boolean to set sound enabled or muted when video started.
     */
    open val soundEnabled: Boolean,

    /**
     * A boolean to set that the video start automatically to play when available.
     */
    open val playWhenReady: Boolean,

    /**
     * A callback to communicate to the client the duration of the playing video.
     */
    open val durationCallback: ((Long) -> Unit)? = null,

    /**
     * A callback to communicate to the client if the video is playing at any moment.
     */
    open val isPlayingCallback: ((Boolean) -> Unit)? = null,

    /**
     * A simple custom data to pass to the client for any reason.
     */
    open val customData: Parcelable?
) : Parcelable {

    /**
     * The [Url] object is an implementation of the [VideoData] based
     * on the url video format.
     */
    @Keep
    data class Url constructor(

        /**
         * An url where the video is placed.
         */
        val url: String,

        override val showControls: Boolean = SHOW_CONTROLS_DEFAULT_VALUE,

        override val showSoundControl: Boolean = SHOW_SOUND_CONTROL_DEFAULT_VALUE,

        override val soundEnabled: Boolean = SOUND_ENABLED_DEFAULT_VALUE,

        override val playWhenReady: Boolean = PLAY_WHEN_READY_DEFAULT_VALUE,

        override val durationCallback: ((Long) -> Unit)? = null,

        override val isPlayingCallback: ((Boolean) -> Unit)? = null,

        override val customData: Parcelable? = null
    ) : VideoData(
        id = url,
        showControls = showControls,
        showSoundControl = showSoundControl,
        soundEnabled = soundEnabled,
        durationCallback = durationCallback,
        isPlayingCallback = isPlayingCallback,
        playWhenReady = playWhenReady,
        customData = customData
    ) {

        /**
         * Reports no special contents such as file descriptors in the written data.
         */
        override fun describeContents() = 0

        /**
         * Layout is url, then four flags as ints (1 true, 0 false), the two callbacks, then
         * customData. UrlCreator reads in exactly this order, so both sides must change together.
         */
        override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
            writeString(url)
            writeInt(if (showControls) 1 else 0)
            writeInt(if (showSoundControl) 1 else 0)
            writeInt(if (soundEnabled) 1 else 0)
            writeInt(if (playWhenReady) 1 else 0)
            // Callbacks belong to the live client and are not parcelled. Both slots are written
            // as null and read back as null, so a restored copy carries no callbacks.
            writeSerializable(null as Serializable?)
            writeSerializable(null as Serializable?)
            writeParcelable(customData, flag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Url> = UrlCreator()
        }

        /**
         * Flags are read as readInt() != 0, so any non-zero int comes back as true.
         */
        class UrlCreator : Parcelable.Creator<Url> {
            /**
             * readSerializable returns a Serializable. Casting it to a function type cannot check
             * the erased Long and Boolean parameter types, hence the suppression.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = Url(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as ((Long) -> Unit)?,
                parcel.readSerializable() as ((Boolean) -> Unit)?,
                parcel.readParcelable(Url::class.java.classLoader)
            )

            /**
             * Parcel uses this to build typed arrays. Every slot starts as null.
             */
            override fun newArray(i: Int): Array<Url?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * The [LocalRaw] object is an implementation of the [VideoData] based
     * on a local raw file which has been previously included in the app resources.
     */
    @Keep
    data class LocalRaw constructor(

        /**
         * Android resource id corresponding to the video to be shown.
         * It MUST be in `raw` resources folder.
         */
        val rawId: Int,

        override val showControls: Boolean = SHOW_CONTROLS_DEFAULT_VALUE,

        override val showSoundControl: Boolean = SHOW_SOUND_CONTROL_DEFAULT_VALUE,

        override val soundEnabled: Boolean = SOUND_ENABLED_DEFAULT_VALUE,

        override val playWhenReady: Boolean = PLAY_WHEN_READY_DEFAULT_VALUE,

        override val durationCallback: ((Long) -> Unit)? = null,

        override val isPlayingCallback: ((Boolean) -> Unit)? = null,

        override val customData: Parcelable? = null
    ) : VideoData(
        id = rawId.toString(),
        showControls = showControls,
        showSoundControl = showSoundControl,
        soundEnabled = soundEnabled,
        durationCallback = durationCallback,
        isPlayingCallback = isPlayingCallback,
        playWhenReady = playWhenReady,
        customData = customData
    ) {

        override fun describeContents() = 0

        /**
         * Same layout as Url except the first field is the Int rawId instead of a string. The base
         * id is rawId.toString(), so rawId 42 gives id "42".
         */
        override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
            writeInt(rawId)
            writeInt(if (showControls) 1 else 0)
            writeInt(if (showSoundControl) 1 else 0)
            writeInt(if (soundEnabled) 1 else 0)
            writeInt(if (playWhenReady) 1 else 0)
            writeSerializable(null as Serializable?)
            writeSerializable(null as Serializable?)
            writeParcelable(customData, flag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocalRaw> = LocalRawCreator()
        }

        /**
         * Reads must stay in the same order as LocalRaw.writeToParcel, including the two
         * serializable callbacks before customData.
         */
        class LocalRawCreator : Parcelable.Creator<LocalRaw> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = LocalRaw(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as ((Long) -> Unit)?,
                parcel.readSerializable() as ((Boolean) -> Unit)?,
                parcel.readParcelable(LocalRaw::class.java.classLoader)
            )

            override fun newArray(i: Int): Array<LocalRaw?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Defaults shared by Url and LocalRaw: controls and sound control shown, sound muted, playback
     * starting as soon as the player is ready.
     */
    companion object {
        const val SHOW_CONTROLS_DEFAULT_VALUE = true
        const val SHOW_SOUND_CONTROL_DEFAULT_VALUE = true
        const val SOUND_ENABLED_DEFAULT_VALUE = false
        const val PLAY_WHEN_READY_DEFAULT_VALUE = true
    }
}
