/*
 * Adapts a wishlist entry to the ProductSelection interface so that shared selection code can
 * handle it, mapping constructor inputs onto the interface's properties. Equality, hashing and
 * toString are hand-written over the same ten values. They stay consistent only if any new field
 * is added to all three.
 */
package com.obvador.platform.component.wishlistv3.domain.model

import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

class WishlistItem(
        val wishlistItemIds: WishlistItemId,
        override val productId: String,
        defaultVariantId: String,
        val badges: List<String>,
        val messages: List<String>,
        forms: List<List<SelectableForm>>,
        preselectedForms: List<SelectableForm>,
        override val variants: List<WishlistVariant>,
        val brand: String?,
        val customData: Any?
) : ProductSelection<WishlistVariant> {

    // Derived from the hash code of the item ids
    override val productName = wishlistItemIds.hashCode().toString()

    /**
     * The default variant becomes the initial selection, and this property stores it; the name
     * defaultVariantId appears again only as a label in toString output.
     */
    override val selectedVariantId: String = defaultVariantId

    override val formLists: List<List<SelectableForm>> = forms

    override val selectedForms = preselectedForms

    /**
     * Compares every stored value, including customData, so two items with equal ids but different
     * payloads are unequal; productName is skipped because it is derived from wishlistItemIds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistItem) return false

        if (wishlistItemIds != other.wishlistItemIds) return false
        if (productId != other.productId) return false
        if (selectedVariantId != other.selectedVariantId) return false
        if (badges != other.badges) return false
        if (messages != other.messages) return false
        if (formLists != other.formLists) return false
        if (selectedForms != other.selectedForms) return false
        if (variants != other.variants) return false
        if (brand != other.brand) return false
        if (customData != other.customData) return false

        return true
    }

    /**
     * Combines fields in the same order as equals, using the usual 31 multiplier; a null brand or
     * customData contributes 0.
     */
    override fun hashCode(): Int {
        var result = wishlistItemIds.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + selectedVariantId.hashCode()
        result = 31 * result + badges.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + formLists.hashCode()
        result = 31 * result + selectedForms.hashCode()
        result = 31 * result + variants.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (customData?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels values with the constructor parameter names, such as defaultVariantId and forms,
     * rather than with the interface property names.
     */
    override fun toString(): String {
        return "WishlistItem(wishlistItemIds=$wishlistItemIds, productId=$productId, defaultVariantId=$selectedVariantId, badges=$badges, messages=$messages, forms=$formLists, preselectedForms=$selectedForms, variants=$variants, brand=$brand, customData=$customData)"
    }

    companion object
}
