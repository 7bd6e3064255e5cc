package com.obvador.platform.component.checkout.domain.analytics.mapper

/**
 * DomainToAnalyticsOrderItemListMapper implementation.
 *
 * This class will map the list of order item to the tracking format
 *
 * @property domainToAnalyticsOrderItemMapper mapper to represent the tracking format
 */
class AnalyticsOrderItemListMapper internal constructor(
    private val domainToAnalyticsOrderItemMapper: DomainToAnalyticsOrderItemMapper
) : DomainToAnalyticsOrderItemListMapper
