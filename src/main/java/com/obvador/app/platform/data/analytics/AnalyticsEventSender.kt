package com.obvador.app.platform.data.analytics

/**
 * Sends the events made by an [AnalyticsEventFactory] to an external provider.
 */
interface AnalyticsEventSender<T> {

    fun send(event: T)
}
