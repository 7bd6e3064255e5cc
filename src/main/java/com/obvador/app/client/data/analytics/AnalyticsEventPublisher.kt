/*
 * Republishes logged analytics events to stream subscribers after adding a country code. Each
 * logEvent call copies the event and fills in countryCode from the current country config unless
 * the event already has one. It then pushes the copy through a PublishSubject that eventsStream
 * exposes, so subscribers only get events logged after they subscribe.
 */
package com.obvador.app.client.data.analytics

import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class AnalyticsEventPublisher(private val getCurrentCountryConfig: GetCountryConfig)
    : AnalyticsRepository, AnalyticsEventSource {

    private val eventsSubject = PublishSubject.create<AnalyticsEvent>()
    /**
     * hide() keeps consumers from casting the stream back to the subject and emitting into it.
     */
    private val events = eventsSubject.hide()

    override fun logEvent(event: AnalyticsEvent) {
        eventsSubject.onNext(enrichEvent(event))
    }

    override fun eventsStream(): Observable<AnalyticsEvent> {
        return events
    }

    private fun enrichEvent(event: AnalyticsEvent): AnalyticsEvent {
        val builder = AnalyticsEvent.builder(2)
                .name(event.name)
                .screen(event.screen)
                .payload(event.payload)
                .label(event.label)

        event.properties.forEach(builder::property)

        if (!event.properties.containsKey("countryCode")) {
            builder.property("countryCode", getCurrentCountryConfig().countryIsoCode)
        }

        return builder.build()
    }

}
