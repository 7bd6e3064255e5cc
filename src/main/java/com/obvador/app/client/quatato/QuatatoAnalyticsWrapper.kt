/*
 * Sends a batch of mapped events to the Quatato SDK, one deep-link interaction per event. It does
 * this on a GlobalScope coroutine, so send returns before anything is delivered.
 */
package com.obvador.app.client.quatato

import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.interactions.InteractionPath
import com.quatato.mobile.trySendInteraction
import java.net.URI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuatatoAnalyticsWrapper : AnalyticsEventSender<List<QuatatoEvent>> {
    override fun send(event: List<QuatatoEvent>) {
        GlobalScope.launch {
            event.forEach {
                try {
                    val interaction = DeepLinkInteractions.Builder().apply {
                        // The event name becomes the interaction path. A name that is not a valid
                        // URI makes URI throw, and the catch skips only that event.
                        path(InteractionPath(URI(it.name)))
                        tags(it.values)
                    }.build()
                    trySendInteraction(false, interaction)
                } catch (ex: Exception) {
                    // a failed interaction does not stop the remaining events
                }
            }
        }
    }
}
