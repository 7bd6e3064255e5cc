/*
 * Arguments for opening a content details screen, made Parcelable by hand so they can travel in a
 * Bundle. writeToParcel and createFromParcel must handle the fields in the same order, or later
 * fields read the wrong bytes.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Kept from shrinking because the Parcelable framework finds CREATOR by reflection.
 */
@Keep
data class UserGeneratedContentDetailsArgs(
    val id: String,
    val initialPage: Int,
    val productId: String? = null,
    val tags: List<String> = emptyList(),
    val albums: List<String> = emptyList(),
    val customData: Parcelable? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(initialPage)
        out.writeString(productId)
        out.writeStringList(tags)
        out.writeStringList(albums)
        out.writeParcelable(customData, flags)
    }

    class UserGeneratedContentDetailsArgsCreator : Parcelable.Creator<UserGeneratedContentDetailsArgs> {
        /**
         * Reads fields in write order; the !! on id and both lists hold because writeToParcel
         * always writes a non-null id and non-null lists.
         */
        override fun createFromParcel(parcel: Parcel) = UserGeneratedContentDetailsArgs(
            id = parcel.readString()!!,
            initialPage = parcel.readInt(),
            productId = parcel.readString(),
            tags = parcel.createStringArrayList()!!,
            albums = parcel.createStringArrayList()!!,
            customData = parcel.readParcelable(
                UserGeneratedContentDetailsArgs::class.java.classLoader
            ),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserGeneratedContentDetailsArgs>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserGeneratedContentDetailsArgs> = UserGeneratedContentDetailsArgsCreator()
    }
}
