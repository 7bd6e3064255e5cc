package com.obvador.app.platform.data.analytics

import com.obvador.app.platform.domain.extension.mapNotNull
import io.reactivex.disposables.CompositeDisposable

/**
 * Tracks the analytics events and sends them to an external provider.
 */
open class AnalyticsTracker<T : Any>(
    private val eventsSource: AnalyticsEventSource,
    private val eventFactory: AnalyticsEventFactory<T>,
    private val analyticsFilter: AnalyticsEventFilter,
    private val analyticsWrapper: AnalyticsEventSender<T>
) {

    protected val disposables = CompositeDisposable()

    open fun startTracking() {

        // Each call adds one more subscription, so calling this twice sends every event twice.
        // Events the factory maps to null, or fails to map, are skipped.
        eventsSource.eventsStream()
            .filter(analyticsFilter::shouldTrackEvent)
            .mapNotNull { event ->
                try {
                    eventFactory.createEvent(event)
                } catch (e: Exception) {
                    null
                }
            }
            .subscribe(analyticsWrapper::send)
            .let(disposables::add)
    }
}
