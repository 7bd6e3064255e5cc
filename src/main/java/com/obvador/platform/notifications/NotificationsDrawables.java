package com.obvador.platform.notifications;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class NotificationsDrawables {

    private NotificationsDrawables() {
    }

    public static final int icon = R.drawable.icon;
}
