/*
 * Declares one tracking call per swipe-to-like user action, each taking the product's external id
 * and title.
 */
package com.obvador.platform.component.swipetolike.domain.analytics

interface SwipeToLikeAnalytics {
    fun trackOpenPdp(productExternalId: String, productTitle: String)
    fun trackTapToLike(productExternalId: String, productTitle: String)
    fun trackSwipeToLike(productExternalId: String, productTitle: String)
    fun trackTapToDislike(productExternalId: String, productTitle: String)
    fun trackSwipeToDislike(productExternalId: String, productTitle: String)
}
