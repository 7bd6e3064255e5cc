/*
 * Carries the product id and the optional listing and variant ids between screens by writing them
 * to a Parcel by hand and reading them back in the same order.
 */
package com.obvador.platform.view.reviews.reviewdetail.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * [ReviewDetailArgs] holds the ids the review detail is loaded for
 */
@Keep
data class ReviewDetailArgs(
    val productId: String,
    val listingId: String? = null,
    val variantId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.productId)
        dest.writeString(this.listingId)
        dest.writeString(this.variantId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewDetailArgs> = ReviewDetailArgsCreator()
    }

    class ReviewDetailArgsCreator : Parcelable.Creator<ReviewDetailArgs> {
        /**
         * Reads must follow the order used in writeToParcel, and a null product id throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): ReviewDetailArgs {
            return ReviewDetailArgs(
                productId = requireNotNull(source.readString()),
                listingId = source.readString(),
                variantId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ReviewDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
