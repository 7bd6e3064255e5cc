/*
 * Hooks the app into Airship once the SDK is ready: posted pushes go to an AirshipPushReceiver,
 * whose local broadcasts reach a receiver registered here for the same action string.
 */
package com.obvador.app.platform.airship

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obvador.app.platform.view.base.NotificationReceivedBroadcastReceiver
import com.urbanairship.Autopilot
import com.urbanairship.UAirship

class AirshipAutoPilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        // The application context is used so the listener does not hold on to any activity.
        airship.pushManager.setNotificationListener(AirshipPushReceiver(UAirship.getApplicationContext()))
        // The receiver counts each push that the listener announces as received.
        LocalBroadcastManager.getInstance(UAirship.getApplicationContext())
            .registerReceiver(NotificationReceivedBroadcastReceiver(), IntentFilter("actionPushReceived"))
    }
}
