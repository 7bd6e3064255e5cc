/*
 * Moves the page's ProductDetailArgs between a Bundle and a typed NavArgs as a Parcelable under
 * the key "args". toBundle and fromBundle both use that key.
 */
package com.obvador.platform.view.product.detail.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.obvador.platform.view.product.detail.model.ProductDetailArgs

/**
 * The arguments of the product detail destination: the [ProductDetailArgs] under "args".
 */
data class ProductDetailFragmentArgs(val args: ProductDetailArgs) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("args", args) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // The class loader is set so that getParcelable can find the ProductDetailArgs class
            // while unparcelling.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            // A missing or null entry makes requireNotNull throw IllegalArgumentException with
            // this message.
            val args = requireNotNull(bundle.getParcelable<ProductDetailArgs>("args")) {
                "Argument \"args\" is missing and does not have an android:defaultValue"
            }
            return ProductDetailFragmentArgs(args)
        }
    }
}
