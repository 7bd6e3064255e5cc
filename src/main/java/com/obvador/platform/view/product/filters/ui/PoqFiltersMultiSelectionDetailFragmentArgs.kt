/*
 * Parses the navigation arguments for the multi-selection detail screen into a NavArgs data class
 * that carries one required filterId. fromBundle is the only way to build it from a Bundle. It
 * throws IllegalArgumentException when the key is missing or holds null, so every instance it
 * returns carries a non-null id.
 */
package com.obvador.platform.view.product.filters.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds the arguments for `PoqFiltersMultiSelectionDetailFragment`.
 */
public data class PoqFiltersMultiSelectionDetailFragmentArgs(
    public val filterId: String
) : NavArgs {

    public companion object {
        /**
         * Creates a [PoqFiltersMultiSelectionDetailFragmentArgs] object from a [Bundle].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        public fun fromBundle(bundle: Bundle): PoqFiltersMultiSelectionDetailFragmentArgs {
            bundle.classLoader =
                    PoqFiltersMultiSelectionDetailFragmentArgs::class.java.classLoader
            val __filterId : String?
            if (bundle.containsKey("filterId")) {
                __filterId = bundle.getString("filterId")
                if (__filterId == null) {
                    throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
            return PoqFiltersMultiSelectionDetailFragmentArgs(__filterId)
        }
    }
}
