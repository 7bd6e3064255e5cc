/*
 * Forwards Firebase messaging events into Airship: once init runs, every new token and every
 * incoming message is handed to Airship's Firebase integration together with the application
 * context.
 */
package com.obvador.app.platform.airship

import android.annotation.SuppressLint
import android.content.Context
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

internal class FirebaseMessageBridge(
    private val messagingServiceEvents: MessagingServiceEvents,
    private val applicationContext: Context
) : Startable {

    /**
     * The returned subscriptions are not kept, which this annotation stops lint from flagging.
     */
    @SuppressLint("CheckResult")
    override fun init() {
        messagingServiceEvents.tokenUpdates()
            .subscribe { token ->
                AirshipFirebaseIntegration.processNewToken(applicationContext, token)
            }
        messagingServiceEvents.messages()
            .subscribe { message ->
                AirshipFirebaseIntegration.processMessageSync(applicationContext, message)
            }
    }
}
