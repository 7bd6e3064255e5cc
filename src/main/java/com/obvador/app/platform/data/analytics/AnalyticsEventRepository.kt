package com.obvador.app.platform.data.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Represents an [AnalyticsRepository] implementation and wraps the logic to send the events to an
 * external service.
 */
class AnalyticsEventRepository : AnalyticsRepository, AnalyticsEventSource {

    /**
     * PublishSubject does not replay, so events logged before a subscriber attaches are lost.
     */
    private val eventsStreamPs: PublishSubject<AnalyticsEvent> = PublishSubject.create()

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing their own
     * events.
     */
    private val eventsStream: Observable<AnalyticsEvent> = eventsStreamPs.hide()

    override fun logEvent(event: AnalyticsEvent) {
        // Delivered at once, on the caller's thread, to current subscribers.
        eventsStreamPs.onNext(event)
    }

    override fun eventsStream(): Observable<AnalyticsEvent> = eventsStream
}
