// Stand-in for the Airship SDK's PushManager, written for this project (the SDK is not served). It
// keeps the token and listener that the app registers and delivers each push handed to it (see
// AirshipFirebaseIntegration) as a notification on this device and to the listener; a notification
// opened (openNotification, as a tap) is reported to the listener, which opens the app, and the
// push's deep link is opened in this app as a VIEW intent (the manifest's link filter takes it).
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushManager {

    private static final String CHANNEL_ID = "com.urbanairship.default";

    private NotificationListener notificationListener;
    private boolean userNotificationsEnabled;
    private String pushToken;
    private int lastNotificationId;
    private final Map<Integer, PushMessage> posted = new ConcurrentHashMap<>();

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    /** Posts the push while the user has notifications enabled; else it is dropped, as in the SDK. */
    public void deliver(PushMessage message) {
        if (!userNotificationsEnabled) {
            return;
        }
        Context context = UAirship.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        int notificationId = ++lastNotificationId;
        int icon = context.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentText(message.getAlert())
                .setAutoCancel(true)
                .build();
        posted.put(notificationId, message);
        manager.notify(notificationId, notification);
        if (notificationListener != null) {
            notificationListener.onNotificationPosted(new NotificationInfo(message, notificationId));
        }
    }

    /** Opens a posted notification, as a tap on it does. */
    public void openNotification(int notificationId) {
        PushMessage message = posted.remove(notificationId);
        Context context = UAirship.getApplicationContext();
        if (notificationListener != null) {
            notificationListener.onNotificationOpened(new NotificationInfo(message, notificationId));
        }
        if (message.getDeepLink() != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getDeepLink()))
                    .setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
