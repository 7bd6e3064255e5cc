// Stand-in for the Airship SDK's PushMessage, written for this project (the SDK is not served): the
// data of one push, with its alert text and the deep link it opens under the stand-in's keys.
package com.urbanairship.push;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_DEEP_LINK = "com.urbanairship.push.DEEP_LINK";

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getAlert() {
        return data.get(EXTRA_ALERT);
    }

    public String getDeepLink() {
        return data.get(EXTRA_DEEP_LINK);
    }
}
