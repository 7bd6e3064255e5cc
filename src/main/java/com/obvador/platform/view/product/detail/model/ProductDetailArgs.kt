/*
 * Carries the arguments for opening a product detail screen and moves them across a Parcel, for
 * example inside an Intent or Bundle. The factory picks one of four data subtypes by checking
 * which optional identifier is present. Each subtype writes its fields in a fixed order in
 * writeToParcel, and its own CREATOR reads them back in exactly that order. Changing a field or
 * its position in one method therefore needs the same change in the matching createFromParcel, or
 * every later value is read from the wrong slot.
 */
package com.obvador.platform.view.product.detail.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Args class for launching Product detail, this a sealed class that can build different variants
 * of Product args (Selected forms, Variants and Listing) and a simple class that represents only the Product.
 * Use the factory [ProductDetailArgs.create]
 * @param productId Product id to load.
 * @param source where product detail was opened from.
 * @param isModal if true show product detail as a modal.
 * @property customData: a parcelable that can be used to pass custom data to product detail.
 */
@Keep
sealed class ProductDetailArgs(
    open val productId: String,
    open val source: String,
    open val url: String?,
    open val isModal: Boolean,
    open val customData: Parcelable?
) : Parcelable {

    /**
     * Holds a product together with a list of chosen form ids; the list sits in the second parcel
     * slot.
     */
    data class SelectedForms(
        override val productId: String,
        val selectedFormIds: List<String>,
        override val source: String,
        override val url: String?,
        override val isModal: Boolean,
        override val customData: Parcelable?
    ) : ProductDetailArgs(productId, source, url, isModal, customData) {

        /**
         * Writes six values in this order: productId, form id list, source, url, isModal as the
         * Int 1 or 0, then customData. isModal is read back as true for any non-zero Int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            // The list is non-null here, so the createStringArrayList call in the CREATOR gets a
            // list back and its !! holds.
            parcel.writeStringList(selectedFormIds)
            parcel.writeString(source)
            parcel.writeString(url)
            parcel.writeInt(if (isModal) 1 else 0)
            // A null customData is written as a null marker, so readParcelable returns null on the
            // other side.
            parcel.writeParcelable(customData, flags)
        }

        /**
         * Returning 0 declares no special contents, such as file descriptors, in the flattened
         * parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectedForms> {
                override fun createFromParcel(parcel: Parcel): SelectedForms {
                    // Reads in the same order as writeToParcel. The !! on productId and source
                    // relies on those values having been written non-null; url stays nullable. The
                    // subtype's class loader is used to rebuild whatever class customData holds.
                    return SelectedForms(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readParcelable(SelectedForms::class.java.classLoader)
                    )
                }

                // Android uses this when it unparcels arrays of this type; all slots start as
                // null.
                override fun newArray(size: Int): Array<SelectedForms?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Variant(
        override val productId: String,
        val variantId: String,
        override val source: String,
        override val url: String?,
        override val isModal: Boolean,
        override val customData: Parcelable?
    ) : ProductDetailArgs(productId, source, url, isModal, customData) {

        /**
         * Uses the same layout as SelectedForms, except that the second slot holds the single
         * variantId string instead of a list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(variantId)
            parcel.writeString(source)
            parcel.writeString(url)
            parcel.writeInt(if (isModal) 1 else 0)
            parcel.writeParcelable(customData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Variant> {
                override fun createFromParcel(parcel: Parcel): Variant {
                    // Reads variantId as the second value, so a Variant parcel must always be read
                    // with this CREATOR and never with another subtype's.
                    return Variant(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readParcelable(Variant::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<Variant?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Listing(
        override val productId: String,
        val listingId: String,
        override val source: String,
        override val url: String?,
        override val isModal: Boolean,
        override val customData: Parcelable?
    ) : ProductDetailArgs(productId, source, url, isModal, customData) {

        /**
         * Keeps the six-value layout with listingId in the second slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(listingId)
            parcel.writeString(source)
            parcel.writeString(url)
            parcel.writeInt(if (isModal) 1 else 0)
            parcel.writeParcelable(customData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Listing> {
                override fun createFromParcel(parcel: Parcel): Listing {
                    return Listing(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readParcelable(Listing::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<Listing?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The plain case, with no secondary id, used when create receives none of listingId, variantId
     * or selectedFormIds.
     */
    data class Product(
        override val productId: String,
        override val source: String,
        override val url: String?,
        override val isModal: Boolean,
        override val customData: Parcelable?
    ) : ProductDetailArgs(productId, source, url, isModal, customData) {

        /**
         * Writes only five values because there is no second id; source therefore takes the second
         * slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(source)
            parcel.writeString(url)
            parcel.writeInt(if (isModal) 1 else 0)
            parcel.writeParcelable(customData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {
                    return Product(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readParcelable(Product::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Chooses the subtype by the first non-null optional id, checked in the order
         * selectedFormIds, variantId, listingId. The other ids are dropped. For example,
         * create("p1", listingId = "l1", variantId = "v1", source = "s", url = null) returns
         * Variant("p1", "v1", "s", null, false, null), and "l1" is lost.
         */
        fun create(
            productId: String,
            listingId: String? = null,
            variantId: String? = null,
            selectedFormIds: List<String>? = null,
            source: String,
            url: String?,
            isModal: Boolean = false,
            customData: Parcelable? = null
        ) =
            when {
                // An empty list still counts as non-null, so selectedFormIds = emptyList()
                // produces SelectedForms with no forms rather than falling through to the other
                // cases.
                selectedFormIds != null ->
                    SelectedForms(productId, selectedFormIds, source, url, isModal, customData)
                variantId != null ->
                    Variant(productId, variantId, source, url, isModal, customData)
                listingId != null ->
                    Listing(productId, listingId, source, url, isModal, customData)
                else ->
                    Product(productId, source, url, isModal, customData)
            }
    }
}
