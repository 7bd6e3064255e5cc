package com.obvador.platform.component.checkout.domain.analytics.mapper

/**
 * Maps a list of order items into their tracking format.
 */
interface DomainToAnalyticsOrderItemListMapper
