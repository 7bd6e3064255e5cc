package com.obvador.platform.component.checkout.domain.analytics

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.checkout.domain.analytics.mapper.DomainToAnalyticsOrderItemListMapper
import com.obvador.platform.user.domain.interactor.GetUser

/**
 * Implementation for CheckoutAnalytics
 *
 * @property analytics analytic repository will store all the information
 * @property getCurrentCountryConfig will provide the country configuration
 * @property getUser will provide the logged user information
 * @property domainToAnalyticsOrderItemListMapper will map the order list to the analytics format
 */
class CheckoutAnalyticsTracker internal constructor(
    private val analytics: AnalyticsRepository,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val getUser: GetUser,
    private val domainToAnalyticsOrderItemListMapper: DomainToAnalyticsOrderItemListMapper
) : CheckoutAnalytics
