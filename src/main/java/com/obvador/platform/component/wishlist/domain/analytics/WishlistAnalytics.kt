package com.obvador.platform.component.wishlist.domain.analytics

/**
 * Wishlist analytics
 *
 */
interface WishlistAnalytics {

  /**
   * Action to logg when add a product to wishlist
   *
   * @param productName product name
   * @param productId product identifier
   * @param externalId product external identifier
   * @param listingId product listing identifier
   * @param price product price
   * @param currency product currency
   */
  fun addToWishlist(productName: String, productId: String, externalId: String, listingId: String, price: Float, currency: String)

  /**
   * Action to logg when remove a product from wishlist
   *
   * @param productId product identifier
   * @param externalId product external identifier
   * @param listingId product listing identifier
   * @param productName product name
   */
  fun removeFromWishlist(productId: String, externalId: String, listingId: String, productName: String)

  /**
   * Action to logg when clear a wishlist
   *
   */
  fun clear()
}
