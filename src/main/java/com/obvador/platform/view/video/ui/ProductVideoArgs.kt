/*
 * Carries the ProductVideo navigation argument. fromBundle reads it under the key "productVideo"
 * and throws IllegalArgumentException when the key is missing or the value is null. It throws
 * UnsupportedOperationException when ProductVideo is neither Parcelable nor Serializable, which
 * the code checks at run time on the class.
 */
package com.obvador.platform.view.video.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvador.platform.view.video.model.ProductVideo
import java.io.Serializable

data class ProductVideoArgs(
    val productVideo: ProductVideo
) : NavArgs {

    override fun toString(): String = "PoqPdpVideoFragmentArgs(productVideo=" + productVideo + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductVideoArgs {
            // The class loader is set so the Bundle can unparcel the ProductVideo class.
            bundle.classLoader = ProductVideoArgs::class.java.classLoader
            val __productVideo : ProductVideo?
            if (bundle.containsKey("productVideo")) {
                if (Parcelable::class.java.isAssignableFrom(ProductVideo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductVideo::class.java)) {
                    __productVideo = bundle.get("productVideo") as ProductVideo?
                } else {
                    throw UnsupportedOperationException(ProductVideo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productVideo\" is missing and does not have an android:defaultValue")
            }
            if (__productVideo == null) {
                throw IllegalArgumentException("Argument \"productVideo\" is marked as non-null but was passed a null value.")
            }
            return ProductVideoArgs(__productVideo)
        }
    }
}
