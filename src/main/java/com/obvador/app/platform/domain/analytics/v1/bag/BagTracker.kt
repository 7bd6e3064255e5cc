/*
 * Lists the bag events callers can report; BagAnalytics sends each one to the analytics
 * repository.
 */
package com.obvador.app.platform.domain.analytics.v1.bag

import com.obvador.app.platform.domain.analytics.v1.bag.model.TrackAddToCart

interface BagTracker {
    
    fun trackBagMerged()
    
    fun trackAddToBagError()
    
    fun trackAddToCart(trackAddToCart: TrackAddToCart)
    
}
