package com.obvador.app.platform.airship

import com.urbanairship.Autopilot
import com.urbanairship.UAirship

class AirshipAutoPilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        // Runs once Airship is ready; the listener keeps the application context rather than an
        // activity.
        airship.pushManager.setNotificationListener(AirshipPushReceiver(UAirship.getApplicationContext()))
    }
}
