package com.obvador.platform.view.video.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The [ProductVideo] is a DTO defined for encapsulate data needed for
 * the video presentation item.
 */
@Keep
data class ProductVideo(

    /**
     * id of the product where the video belongs to.
     */
    val productId: String,

    /**
     * id of the client.
     */
    val clientId: String,

    /**
     * title of the product where the video belongs to.
     */
    val productTitle: String,

    /**
     * data of the video itself.
     */
    val videoData: VideoData

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in ProductVideoCreator. Reordering either side
     * makes unparcelling read the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
        writeString(productId)
        writeString(clientId)
        writeString(productTitle)
        writeParcelable(videoData, flag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVideo> = ProductVideoCreator()
    }

    class ProductVideoCreator : Parcelable.Creator<ProductVideo> {
        /**
         * Every read is forced non-null, so a parcel holding a null field throws instead of
         * yielding a ProductVideo.
         */
        override fun createFromParcel(parcel: Parcel) = ProductVideo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(
            ProductVideo::class.java.classLoader
            )!!
        )

        override fun newArray(i: Int): Array<ProductVideo?> {
            return arrayOfNulls(i)
        }
    }
}
