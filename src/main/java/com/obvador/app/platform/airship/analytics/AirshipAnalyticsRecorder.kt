package com.obvador.app.platform.airship.analytics

import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.urbanairship.analytics.CustomEvent as e

/**
 * Forwards each event unchanged; no mapping or filtering happens in this class.
 */
class AirshipAnalyticsRecorder : AnalyticsEventSender<e> {

    override fun send(event: e) = event.track()
}
