// Stand-in for the Airship SDK's InboxListener, written for this project (the SDK is not served).
package com.urbanairship.messagecenter;

public interface InboxListener {

    void onInboxUpdated();
}
