/*
 * Carries a product's ids, image, brand, title and chosen form pairs as a Parcelable.
 * writeToParcel and createFromParcel must write and read the fields in the same order.
 */
package com.obvador.platform.core.extramodules.storeavailability

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Data transfer object for the Store Availability feature.
 */
@Keep
data class StoreAvailabilityDTO(
    val productId: String,
    val listingId: String,
    val variantId: String,
    val imageUrl: String,
    val brand: String,
    val title: String,
    val selectedForms: List<Pair<String, String>>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(productId)
        dest.writeString(listingId)
        dest.writeString(variantId)
        dest.writeString(imageUrl)
        dest.writeString(brand)
        dest.writeString(title)
        // The count written first tells createFromParcel how many pairs to read back, and each
        // Pair is written as a Serializable.
        dest.writeInt(selectedForms.size)
        selectedForms.forEach {
            dest.writeSerializable(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreAvailabilityDTO> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): StoreAvailabilityDTO {
            // The !! assertions throw if a string slot holds null, which writeToParcel does not
            // produce because these fields are non-null Strings.
            val productId = source.readString()!!
            val listingId = source.readString()!!
            val variantId = source.readString()!!
            val imageUrl = source.readString()!!
            val brand = source.readString()!!
            val title = source.readString()!!
            val size = source.readInt()
            val selectedForms = ArrayList<Pair<String, String>>(size)
            for (i in 0 until size) {
                // The cast back to Pair<String, String> is unchecked, so the element types are not
                // verified at runtime.
                selectedForms.add(source.readSerializable() as Pair<String, String>)
            }
            return StoreAvailabilityDTO(
                productId,
                listingId,
                variantId,
                imageUrl,
                brand,
                title,
                selectedForms
            )
        }

        override fun newArray(size: Int): Array<StoreAvailabilityDTO?> {
            return arrayOfNulls(size)
        }
    }
}
