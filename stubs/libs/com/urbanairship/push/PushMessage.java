// Stand-in for the Airship SDK's PushMessage, written for this project (the SDK is not served): the
// data of one push, with its alert text under the SDK's key.
package com.urbanairship.push;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getAlert() {
        return data.get(EXTRA_ALERT);
    }
}
