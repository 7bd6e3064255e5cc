// Stand-in for the Airship SDK's Firebase bridge, written for this project (the SDK is not served).
// It hands the messaging token and each message's data to the shared PushManager.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import java.util.Map;

public final class AirshipFirebaseIntegration {

    private AirshipFirebaseIntegration() {
    }

    public static void processNewToken(Context context, String token) {
        UAirship.shared().getPushManager().setPushToken(token);
    }

    /** Delivers one push; the map is the message's data (a test hands one in the same way). */
    public static void processMessageSync(Context context, Map<String, String> data) {
        UAirship.shared().getPushManager().deliver(new PushMessage(data));
    }
}
