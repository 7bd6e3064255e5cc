/*
 * Carries a banner's boolean flag and optional decision id, and lets Android pass it between
 * components as a Parcel. writeToParcel and CustomDataCreator must keep the same fields in the
 * same order: an int for the flag first, then the nullable string.
 */
package com.obvador.app.client.data.model

import android.os.Parcel
import android.os.Parcelable
import com.obvador.platform.component.banner.domain.model.BannerCustomDataSource
import com.obvador.platform.component.banner.domain.model.BannerTrackable
import com.obvador.platform.component.banner.domain.model.DynamicYieldBanner
import com.obvador.platform.component.banner.domain.model.ImageCustomData

data class BannerCustomData(
    override val isDynamicYieldBanner: Boolean,
    override val decisionId: String?) : DynamicYieldBanner, ImageCustomData, BannerCustomDataSource, BannerTrackable,
    Parcelable {

    override fun toString(): String =
        "ClientNetworkBannerCustomData(isDynamicYieldBanner=$isDynamicYieldBanner, decisionId=$decisionId)"

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0; reading back treats any nonzero int as true.
        out.writeInt(if (isDynamicYieldBanner) 1 else 0)
        out.writeString(decisionId)
    }

    class CustomDataCreator : Parcelable.Creator<BannerCustomData> {
        override fun createFromParcel(parcel: Parcel): BannerCustomData =
            BannerCustomData(parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int): Array<BannerCustomData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerCustomData> = CustomDataCreator()
    }
}
