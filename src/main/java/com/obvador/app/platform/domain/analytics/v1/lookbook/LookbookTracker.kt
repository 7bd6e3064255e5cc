/*
 * Contract for lookbook open and click analytics, implemented by LookbookAnalyticsTracker.
 */
package com.obvador.app.platform.domain.analytics.v1.lookbook

interface LookbookTracker {

    fun trackImageUrl(url: String)

    fun trackTitle(title: String)

    fun trackHotspotClick(productId: Int, page: Int)

    fun trackShopItClick(title: String, page: Int)
}
