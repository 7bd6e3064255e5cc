/*
 * Holds a notification's id, title and text from the setters and shows them through
 * AlertDialogDisplay when scheduleNotification is called with true. The group field picks the
 * dialog: null gives the single-button dialog, and non-null gives the two-button one with that
 * group.
 */
package com.obvador.app.platform.util;

import androidx.annotation.NonNull;

import com.obvador.app.platform.presentation.system.AlertDialogDisplay;

import javax.inject.Inject;

public class NotificationSchedulerImpl implements ActivityHelper {

    private AlertDialogDisplay notificationHelper;

    private String text;

    private String title;

    /**
     * Boxed so that null can mean the value is not yet set.
     */
    private Integer notificationId;

    private Integer notificationGroup;

    @Inject
    public NotificationSchedulerImpl(AlertDialogDisplay notificationHelper) {
        this.notificationHelper = notificationHelper;
    }

    @Override
    public void scheduleNotification(boolean shouldUseTwoButtonNotification) {
        // A false flag, or any of title, text and id still unset, makes the call do nothing; the
        // fields stay set for a later call.
        if (shouldUseTwoButtonNotification && title != null && text != null && notificationId != null) {
            if (notificationGroup == null) {
                notificationHelper.showSingleButtonDialog(title, text, notificationId);
            } else {
                notificationHelper.showTwoButtonDialog(title, text, notificationId, notificationGroup);
            }
        }
    }

    @Override
    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void setNotificationTitle(@NonNull String notificationTitle) {
        this.title = notificationTitle;
    }

    @Override
    public void setNotificationText(@NonNull String notificationText) {
        this.text = notificationText;
    }
}
