package com.obvador.app.platform.domain.analytics

import com.obvador.app.platform.domain.repository.AnalyticsRepository

/**
 * The app's analytics, under the name the legacy product list reads it by.
 */
typealias Analytics = AnalyticsRepository
