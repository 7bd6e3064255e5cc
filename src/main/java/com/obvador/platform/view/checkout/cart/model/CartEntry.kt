/*
 * Models each row of the checkout cart list as an immutable sealed hierarchy of five variants:
 * voucher title, add-voucher row, product item, applied voucher and custom item. Every variant
 * carries an id and an edit-mode flag. Callers change an entry only through withQuantity and
 * withEditMode, which return an entry rather than mutating it.
 */
package com.obvador.platform.view.checkout.cart.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.checkout.domain.model.Promotion

/**
 * Each data class overrides these open properties, so equals, hashCode and copy use the subclass
 * values.
 */
sealed class CartEntry(
    open val id: String,
    open val isEditMode: Boolean
) {
    /**
     * Callers may call this on any entry without checking its type; only CartItem returns a
     * changed copy.
     */
    abstract fun withQuantity(newQuantity: Int): CartEntry
    abstract fun withEditMode(isEditMode: Boolean): CartEntry

    data class VoucherTitle(
        override val id: String,
        override val isEditMode: Boolean,
        val customData: Any?
    ) : CartEntry(id, isEditMode) {
        /**
         * A title has no quantity, so the same instance comes back.
         */
        override fun withQuantity(newQuantity: Int): CartEntry = this
        override fun withEditMode(isEditMode: Boolean): CartEntry = copy(isEditMode = isEditMode)
    }

    data class AddVoucher(
        override val id: String,
        override val isEditMode: Boolean,
        val customData: Any?
    ) : CartEntry(id, isEditMode) {
        override fun withQuantity(newQuantity: Int): CartEntry = this
        override fun withEditMode(isEditMode: Boolean): CartEntry = copy(isEditMode = isEditMode)
    }

    data class CartItem(
        override val id: String,
        override val isEditMode: Boolean,
        val productId: String,
        val listingId: String,
        val brand: String,
        val color: String,
        val isInStock: Boolean,
        val title: String,
        val thumbnailUrl: String,
        val quantity: Int,
        val variantId: String,
        val variantName: String,
        val price: Price.Amount,
        val total: Price.Amount,
        val promotions: List<Promotion>,
        val customData: Any?
    ) : CartEntry(id, isEditMode) {
        /**
         * Only quantity changes; price, total and promotions are carried over as they were.
         */
        override fun withQuantity(newQuantity: Int): CartEntry =
            copy(quantity = newQuantity)
        override fun withEditMode(isEditMode: Boolean): CartEntry =
            copy(isEditMode = isEditMode)
    }

    data class AppliedVoucher(
        override val id: String,
        override val isEditMode: Boolean,
        val code: String,
        val promotions: List<Promotion>,
        val customData: Any?
    ) : CartEntry(id, isEditMode) {
        override fun withQuantity(newQuantity: Int): CartEntry = this
        override fun withEditMode(isEditMode: Boolean): CartEntry = copy(isEditMode = isEditMode)
    }

    data class CustomCartItem(
        override val id: String,
        override val isEditMode: Boolean,
        val itemType: Int,
        val customData: Any?
    ) : CartEntry(id, isEditMode) {
        /**
         * Returns this, so a quantity change leaves a custom row equal to before.
         */
        override fun withQuantity(newQuantity: Int): CartEntry = this
        override fun withEditMode(isEditMode: Boolean): CartEntry = copy(isEditMode = isEditMode)
    }
}
