/*
 * Builds analytics events for product detail actions and passes them to the analytics repository.
 * Each method calls the builder with the same argument 2, sets the screen "Catalogue" and its own
 * event name, and adds the product id, external id and title. Only the product page view event
 * adds source, price and currency. Its currency is read from the current country config each time
 * the event is tracked.
 */
package com.obvador.platform.component.product.detail.domain.analytics

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

/**
 * getCurrentCountryConfig is called at tracking time, so the currency code follows the config in
 * force when the event is sent, not when this object was built.
 */
class ProductDetailAnalyticsImpl(
    private val analytics: AnalyticsRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : ProductDetailAnalytics {

    override fun trackShare(productId: String, externalProductId: String, productName: String) {
        // The event keys are fixed literals that differ from the parameter names:
        // externalProductId is sent as "externalId" and productName as "productTitle".
        AnalyticsEvent.builder(2)
            .screen("Catalogue")
            .name("share")
            .property("productId", productId)
            .property("externalId", externalProductId)
            .property("productTitle", productName)
            .build()
            .let { analytics.track(event = it) }
    }

    override fun trackViewPdp(
        productId: String,
        externalProductId: String,
        productName: String,
        source: String,
        price: Float
    ) {
        // Price is sent as Float.toString, so 19.99f becomes "19.99" and 20f becomes "20.0".
        AnalyticsEvent.builder(2)
            .screen("Catalogue")
            .name("viewPdp")
            .property("productId", productId)
            .property("externalId", externalProductId)
            .property("productTitle", productName)
            .property("source", source)
            .property("price", price.toString())
            .property("currency", getCurrentCountryConfig().currencyCode)
            .build()
            .let { analytics.track(event = it) }
    }

    override fun trackVideoPlay(productId: String, externalProductId: String, productName: String) {
        // This has the same shape as the share event, differing only in the event name.
        AnalyticsEvent.builder(2)
            .screen("Catalogue")
            .name("videoPlay")
            .property("productId", productId)
            .property("externalId", externalProductId)
            .property("productTitle", productName)
            .build()
            .let { analytics.track(event = it) }
    }

    override fun trackFullScreenImageView(
        productId: String,
        externalProductId: String,
        productName: String
    ) {
        // Apart from the event name, this sends the same properties as the share and video events.
        AnalyticsEvent.builder(2)
            .screen("Catalogue")
            .name("fullScreenImageView")
            .property("productId", productId)
            .property("externalId", externalProductId)
            .property("productTitle", productName)
            .build()
            .let { analytics.track(event = it) }
    }

    companion object
}
