/*
 * Holds an injected AnalyticsRepository but defines no tracking methods and has an empty companion
 * object.
 */
package com.obvador.app.platform.domain.analytics.v1.reviews

import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class ReviewAnalytics @Inject constructor(
    private val analytics: AnalyticsRepository
) {
    companion object
}
