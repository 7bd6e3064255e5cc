/*
 * Reports bag events to the injected AnalyticsRepository. Each BagTracker method builds one
 * AnalyticsEvent through AnalyticsEvent.builder(1), sets a fixed category and action, sometimes
 * adds a label, product and parameters, and passes the built event to track.
 */
package com.obvador.app.platform.domain.analytics.v1.bag

import com.obvador.app.platform.domain.analytics.v1.bag.model.TrackAddToCart
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class BagAnalytics @Inject constructor(private val analytics: AnalyticsRepository) : BagTracker {
    
    /**
     * Category and action are both "Bag Merged", with no label.
     */
    override fun trackBagMerged() {
        analytics.track(
            AnalyticsEvent.builder(1)
                    .setCategory("Bag Merged")
                    .setAction("Bag Merged")
                    .build())
    }
    
    /**
     * The label is always "No size data", so every add-to-bag error sent through this method
     * carries that same reason.
     */
    override fun trackAddToBagError() {
        analytics.track(
            AnalyticsEvent.builder(1)
                    .setCategory("Add to Bag")
                    .setAction("Error")
                    .setLabel("No size data")
                    .build())
    }
    
    /**
     * The size ID goes into the label and the product is attached to the event. SKU, quantity and
     * screen name are sent as named parameters; quantity is turned into its decimal text, so 2 is
     * sent as "2".
     */
    override fun trackAddToCart(trackAddToCart: TrackAddToCart) {
        analytics.track(
            AnalyticsEvent.builder(1)
                    .setCategory("Add to Bag")
                    .setAction("Selected Size")
                    .setLabel(trackAddToCart.productSizeID)
                    .setProduct(trackAddToCart.product)
                    .addParameter("SKU", trackAddToCart.sku)
                    .addParameter("Qty", trackAddToCart.quantity.toString())
                    .addParameter("Screen Name", trackAddToCart.screenName)
                    .build())
    }
    
    companion object {
        
    }
}
