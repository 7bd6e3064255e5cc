/*
 * Adapts a wishlist variant to the shared Variant interface. It exposes listingId as sku, formsIds
 * as tags and price as priceInfo, and keeps those backing fields private. Equality, hashing and
 * toString are hand-written over all eight constructor values, and they read the renamed ones
 * through the interface getters.
 */
package com.obvador.platform.component.wishlistv3.domain.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.Stock
import com.obvador.platform.component.product.selection.domain.model.Variant

class WishlistVariant(
        override val id: String,
        private val listingId: String,
        private val formsIds: List<String>,
        override val stock: Stock,
        val images: List<String>,
        override val name: String,
        private val price: Price.Amount,
        private val customData: Any?
) : Variant {

    override val sku: String
        get() = listingId

    override val tags: List<String>
        get() = formsIds

    override val priceInfo: Price.Amount
        get() = price

    /**
     * Reads sku, tags and priceInfo through getters that return the private fields, so this
     * matches comparing listingId, formsIds and price directly; customData is compared too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistVariant) return false

        if (id != other.id) return false
        if (sku != other.sku) return false
        if (tags != other.tags) return false
        if (stock != other.stock) return false
        if (images != other.images) return false
        if (name != other.name) return false
        if (priceInfo != other.priceInfo) return false
        if (customData != other.customData) return false

        return true
    }

    /**
     * Hashes in the same order as equals; customData is the only nullable value and contributes 0
     * when null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + stock.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + priceInfo.hashCode()
        result = 31 * result + (customData?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels getter values with the backing field names, so "listingId=" is followed by the sku
     * value.
     */
    override fun toString(): String {
        return "WishlistVariant(id=$id, listingId=$sku, formsIds=$tags, stock=$stock, images=$images, name=$name, price=$priceInfo, customData=$customData)"
    }

    companion object
}
