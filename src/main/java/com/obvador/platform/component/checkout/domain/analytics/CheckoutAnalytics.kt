package com.obvador.platform.component.checkout.domain.analytics

/**
 * Tracks express checkout orders.
 */
interface CheckoutAnalytics
