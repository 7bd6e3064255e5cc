/*
 * Carries the order number handed to the order confirmation screen through a Bundle. toBundle
 * writes it under the "orderNumber" key, and fromBundle reads it back, rejecting any bundle where
 * that key is missing or holds null.
 */
package com.obvador.platform.view.checkout.nativecheckout.confirmation.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PoqOrderConfirmationFragmentArgs(
    val orderNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderNumber", this.orderNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PoqOrderConfirmationFragmentArgs {
            bundle.setClassLoader(PoqOrderConfirmationFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null are told apart, so each case throws
            // IllegalArgumentException with its own message.
            if (!bundle.containsKey("orderNumber")) {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            } else {
                val orderNumber = bundle.getString("orderNumber")
                    ?: throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
                return PoqOrderConfirmationFragmentArgs(orderNumber)
            }
        }
    }
}
