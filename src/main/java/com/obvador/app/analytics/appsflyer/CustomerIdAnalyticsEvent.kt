/*
 * Extends the generic AnalyticsTracker with one extra subscription. When tracking starts, each
 * UserId emitted by the UserInteractor is passed to the injected UserEventListener.
 */
package com.obvador.app.analytics.appsflyer

import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.data.analytics.AnalyticsEventFilter
import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.platform.user.domain.interactor.UserInteractor

/**
 * Sets the AppsFlyer customer id whenever the observed user changes.
 */
class CustomerIdAnalyticsEvent(
    eventsSource: AnalyticsEventSource,
    eventFactory: AnalyticsEventFactory<AppsflyerEvent>,
    analyticsFilter: AnalyticsEventFilter,
    analyticsWrapper: AnalyticsEventSender<AppsflyerEvent>,
    private val observeUser: UserInteractor,
    private val appsflyerCustomerIdSetter: UserEventListener
) : AnalyticsTracker<AppsflyerEvent>(eventsSource, eventFactory, analyticsFilter, analyticsWrapper) {

    override fun startTracking() {
        // The base tracking starts first, so the user subscription runs alongside it instead of
        // replacing it.
        super.startTracking()

        val disposable = observeUser().subscribe { appsflyerCustomerIdSetter.onUserChanged(it) }
        // Kept in the inherited disposables collection with the tracker's other subscriptions,
        // instead of being dropped.
        disposables.add(disposable)
    }
}
