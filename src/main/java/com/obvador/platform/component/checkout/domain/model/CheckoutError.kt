/*
 * Checkout failures as a sealed type with two cases, so a when over it needs only these branches;
 * each case compares by its single field.
 */
package com.obvador.platform.component.checkout.domain.model

import com.obvador.platform.poqresult.PoqError

sealed class CheckoutError {

    /**
     * Equal to another InvalidError exactly when the messages match; toString prints it under the
     * short name Invalid.
     */
    class InvalidError(val message: String) : CheckoutError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvalidError) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Invalid(message=$message)"
        }
    }

    /**
     * Equality and hash defer to the wrapped PoqError's own equals and hashCode.
     */
    class GenericError(val poqError: PoqError) : CheckoutError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenericError) return false
            if (poqError != other.poqError) return false
            return true
        }

        override fun hashCode(): Int {
            return poqError.hashCode()
        }

        override fun toString(): String {
            return "Generic(poqError=$poqError)"
        }
    }

}
