package com.obvador.platform.component.product.detail.domain.analytics

/**
 * Entry point for analytics events related to the product detail component
 */
interface ProductDetailAnalytics {
    /**
     * Track that the video has been played
     */
    fun trackVideoPlay(productId: String, externalProductId: String, productName: String)

    /**
     * Track that the user has seen full screen images
     */
    fun trackFullScreenImageView(productId: String, externalProductId: String, productName: String)

    /**
     * Track that the user has viewed the product detail page
     */
    fun trackViewPdp(productId: String, externalProductId: String, productName: String, source: String, price: Float)

    /**
     * Track if user shares a product.
     */
    fun trackShare(productId: String, externalProductId: String, productName: String)
}
