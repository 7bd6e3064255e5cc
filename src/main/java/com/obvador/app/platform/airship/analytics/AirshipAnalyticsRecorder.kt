/*
 * Sends each mapped Airship custom event to Airship by calling its track method.
 */
package com.obvador.app.platform.airship.analytics

import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.urbanairship.analytics.CustomEvent

class AirshipAnalyticsRecorder : AnalyticsEventSender<CustomEvent> {

    override fun send(event: CustomEvent) = event.track()
}
