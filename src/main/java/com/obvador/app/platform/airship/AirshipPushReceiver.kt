/*
 * Airship notification listener that turns push events into app actions: a posted notification
 * becomes a local broadcast, an opened one relaunches the app's launcher activity, and button
 * actions and dismissals are only logged. The broadcast and the launch both carry the alert text
 * and notification id under the same extra keys.
 */
package com.obvador.app.platform.airship

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

class AirshipPushReceiver(
    private val context: Context
) : NotificationListener {

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        Log.d(TAG, "Notification background action. Button ID: " + actionButtonInfo.buttonId + ". NotificationId: " + notificationInfo.notificationId)
    }

    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        Log.d(TAG, "Notification foreground action. Button ID: " + actionButtonInfo.buttonId + ". NotificationId: " + notificationInfo.notificationId)
        // Returns false, whereas onNotificationOpened returns true after starting the activity
        // itself.
        return false
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        // This action string is the one AirshipAutoPilot registers its receiver for, so both must
        // stay identical.
        val intent = Intent("actionPushReceived")
        intent.putExtra("message", notificationInfo.message.alert)
        intent.putExtra("notificationId", notificationInfo.notificationId)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        val launcherIntent = UAirship.getPackageManager()
            .getLaunchIntentForPackage(context.packageName)
        if (launcherIntent != null) {
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK drops the existing task so the launcher activity starts fresh.
            launcherIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            launcherIntent.putExtra("message", notificationInfo.message.alert)
            launcherIntent.putExtra("notificationId", notificationInfo.notificationId)
            context.startActivity(launcherIntent)
        }
        // True is returned even when no launch intent exists and nothing is started.
        return true
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        Log.d(TAG, "Notification Dismissed. Notification Id: " + notificationInfo.notificationId + ".")
    }

    private companion object {

        private val TAG: String = AirshipPushReceiver::class.java.simpleName
    }
}
