// Stand-in for the Airship SDK's MessageCenter, written for this project (the SDK is not served). It
// has no message screens: showing the message center opens nothing.
package com.urbanairship.messagecenter;

public class MessageCenter {

    private static final MessageCenter shared = new MessageCenter();

    private final Inbox inbox = new Inbox();

    public static MessageCenter shared() {
        return shared;
    }

    public Inbox getInbox() {
        return inbox;
    }

    public void showMessageCenter(String messageId) {
        // No message center screen in the stand-in.
    }
}
