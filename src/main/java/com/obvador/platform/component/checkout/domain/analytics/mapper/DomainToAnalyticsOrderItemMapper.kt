package com.obvador.platform.component.checkout.domain.analytics.mapper

/**
 * Maps an order item into its tracking format.
 */
interface DomainToAnalyticsOrderItemMapper
