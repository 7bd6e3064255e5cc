/*
 * Turns wishlist actions into analytics events. Each method builds an AnalyticsEvent with a
 * category, an action name and string properties, then passes it to the injected repository's
 * trackEvent. The methods share no state and can be called in any order.
 */
package com.obvador.platform.component.wishlist.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

internal class WishlistAnalyticsImpl(
  private val analytics: AnalyticsRepository
) : WishlistAnalytics {

  override fun addToWishlist(
    productName: String,
    productId: String,
    externalId: String,
    listingId: String,
    price: Float,
    currency: String
  ) {
    // Quantity is fixed at one, so total always equals price; a price of 12.5f is sent as "12.5"
    // for both.
    AnalyticsEvent.builder(2)
      .setCategory("Catalogue")
      .setAction("addToWishlist")
      .putProperty("quantity", ONE)
      .putProperty("productTitle", productName)
      .putProperty("productId", productId)
      .putProperty("externalId", externalId)
      .putProperty("listingId", listingId)
      .putProperty("price", price.toString())
      .putProperty("total", price.toString())
      .putProperty("currency", currency)
      .build()
      .also(analytics::trackEvent)
  }

  override fun removeFromWishlist(productId: String, externalId: String, listingId: String, productName: String) {
    // Logged under the Bag category, with no price or quantity fields.
    AnalyticsEvent.builder(2)
      .setCategory("Bag")
      .setAction("removeFromWishlist")
      .putProperty("productId", productId)
      .putProperty("externalId", externalId)
      .putProperty("listingId", listingId)
      .putProperty("productTitle", productName)
      .build()
      .also(analytics::trackEvent)
  }

  override fun clear() {
    // Carries only category and action, with no product properties.
    AnalyticsEvent.builder(2)
      .setCategory("Bag")
      .setAction("clearWishlist")
      .build()
      .also(analytics::trackEvent)
  }

  companion object {
    /**
     * Kept as a string because every event property is sent as text.
     */
    const val ONE = "1"
  }
}
