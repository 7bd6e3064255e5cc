// Stand-in for the Airship SDK's message center inbox, written for this project (the SDK is not
// served). No vendor service fills it, so it stays empty: it keeps the listeners the app adds and
// reports no unread message.
package com.urbanairship.messagecenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Inbox {

    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(InboxListener listener) {
        listeners.add(listener);
    }

    public int getUnreadCount() {
        return 0;
    }
}
