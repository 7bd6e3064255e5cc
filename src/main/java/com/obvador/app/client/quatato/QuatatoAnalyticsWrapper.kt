package com.obvador.app.client.quatato

import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import java.net.URI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuatatoAnalyticsWrapper : AnalyticsEventSender<List<QuatatoEvent>> {
    override fun logEvent(event: List<QuatatoEvent>) {
        // Returns at once; the events are sent in list order on one background coroutine.
        GlobalScope.launch {
            event.forEach {
                try {
                    val interaction = com.quatato.mobile.interactions.b.a().apply {
                        // A name that is not a valid URI throws here, and only that event is
                        // skipped.
                        c(com.quatato.mobile.interactions.a(URI(it.name)))
                        d(it.values)
                    }.a()
                    com.quatato.mobile.j(false, interaction)
                } catch (ex: Exception) {
                    // a failed interaction does not stop the remaining events
                }
            }
        }
    }
}
