/*
 * Carries the three navigation arguments of the quantity picker dialog and rebuilds them from a
 * Bundle in fromBundle, which requires every key to be present and throws IllegalArgumentException
 * instead of falling back to any default.
 */
package com.obvador.platform.view.formselection.addtocart.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class QuantityPickerDialogFragmentArgs(
    val maxValue: Int,
    val selectedValue: Int,
    val id: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuantityPickerDialogFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = QuantityPickerDialogFragmentArgs::class.java.classLoader
            val __maxValue : Int
            // Keys are checked in declaration order, so a bundle missing several keys reports
            // maxValue first. No check ties selectedValue to the range of maxValue.
            if (bundle.containsKey("maxValue")) {
                __maxValue = bundle.getInt("maxValue")
            } else {
                throw IllegalArgumentException("Required argument \"maxValue\" is missing and does not have an android:defaultValue")
            }
            val __selectedValue : Int
            if (bundle.containsKey("selectedValue")) {
                __selectedValue = bundle.getInt("selectedValue")
            } else {
                throw IllegalArgumentException("Required argument \"selectedValue\" is missing and does not have an android:defaultValue")
            }
            val __id : String
            if (bundle.containsKey("id")) {
                // A key that is present but holds null is rejected separately from a missing key,
                // which keeps id non-null.
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return QuantityPickerDialogFragmentArgs(__maxValue, __selectedValue, __id)
        }
    }
}
