/*
 * Turns wishlist actions into analytics events and passes each built event to the analytics
 * repository's track. Every public method starts from builder(2), sets a name and a screen, and
 * adds its own properties. Item events then call one private extension that writes the id fields
 * according to how specific the id is. Only adding an item reads the country config, to get the
 * currency code.
 */
package com.obvador.platform.component.wishlistv3.domain.analytics

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

class WishlistAnalytics(
    private val analytics: AnalyticsRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : WishlistTracker {

    companion object

    /**
     * productId is written for every id kind. Listing and variant ids also send the listing id
     * under both externalId and listingId, and variant ids add the variant id as sku. Returns the
     * same builder so the chain can continue.
     */
    private fun AnalyticsEvent.AnalyticsEventBuilder.addWishlistItemIds(wishlistItemIds: WishlistItemId): AnalyticsEvent.AnalyticsEventBuilder {
        when (wishlistItemIds) {
            is WishlistItemId.ProductLevel -> {
                property("productId", wishlistItemIds.productId)
            }
            is WishlistItemId.ListingLevel -> {
                property("productId", wishlistItemIds.productId)
                property("externalId", wishlistItemIds.listingId)
                property("listingId", wishlistItemIds.listingId)
            }
            is WishlistItemId.VariantLevel -> {
                property("productId", wishlistItemIds.productId)
                property("externalId", wishlistItemIds.listingId)
                property("listingId", wishlistItemIds.listingId)
                property("sku", wishlistItemIds.variantId)
            }
        }
        return this
    }

    override fun clearWishlist() {
        AnalyticsEvent.builder(2)
            .name("Bag")
            .screen("clearWishlist")
            .build()
            .run(analytics::track)
    }

    override fun removeFromWishlist(wishlistItemIds: WishlistItemId, productName: String) {
        AnalyticsEvent
            .builder(2)
            .name("Bag")
            .screen("removeFromWishlist")
            .property("productTitle", productName)
            .addWishlistItemIds(wishlistItemIds)
            .build()
            .run(analytics::track)
    }

    /**
     * Quantity is fixed at 1, so total repeats price; a price of 19.99f goes out as "19.99" in
     * both properties.
     */
    override fun addToWishlist(wishlistItemIds: WishlistItemId, productName: String, price: Float) {
        AnalyticsEvent
            .builder(2)
            .name("Catalogue")
            .screen("addToWishlist")
            .property("quantity", 1.toString())
            .property("productTitle", productName)
            .property("price", price.toString())
            .property("total", price.toString())
            .property("currency", getCurrentCountryConfig().currencyCode)
            .addWishlistItemIds(wishlistItemIds)
            .build()
            .run(analytics::track)
    }

}
