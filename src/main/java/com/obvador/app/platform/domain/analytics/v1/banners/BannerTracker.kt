/*
 * Banner events that callers can report; BannerAnalytics sends them to analytics.
 */
package com.obvador.app.platform.domain.analytics.v1.banners

interface BannerTracker {
    
    fun trackHomeAction(title: String)
    
    fun trackPageScreen(title: String)
}
