package com.obvador.platform.notifications;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class NotificationsStrings {

    private NotificationsStrings() {
    }

    public static final int allowLabel = R.string.allow_label;
    public static final int contentDescription = R.string.content_description;
    public static final int dismissLabel = R.string.dismiss_label;
    public static final int message = R.string.message;
    public static final int title = R.string.title;
}
