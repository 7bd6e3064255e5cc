/*
 * Declares the two carousel tap events; titles and image items may be null.
 */
package com.obvador.app.platform.domain.analytics.v2

interface CarouselTracker {
    fun trackCarouselProductTap(title: String?, productId: String)
    fun trackCarouselImageTap(title: String?, item: String?)
}
