/*
 * Records a push-notification-received analytics event for every broadcast delivered here,
 * resolving the tracker from Koin on each call.
 */
package com.obvador.app.platform.view.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * [BroadcastReceiver] to track notification received analytics
 */
class NotificationReceivedBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intent contents are ignored; any broadcast routed here counts.
        get<MiscellaneousTracker>().trackPushNotificationReceived()
    }
}
