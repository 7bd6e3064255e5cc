/*
 * Declares a notification contract: set the id, title and text, then call scheduleNotification
 * with a two-button flag.
 */
package com.obvador.app.platform.util;

import androidx.annotation.NonNull;

public interface ActivityHelper {

    void scheduleNotification(boolean shouldUseTwoButtonNotification);

    void setNotificationId(int notificationId);

    void setNotificationTitle(@NonNull String notificationTitle);

    void setNotificationText(@NonNull String notificationText);

}
