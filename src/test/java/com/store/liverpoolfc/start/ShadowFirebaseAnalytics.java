// Stand-in, not the library: Analytics sends the app's events and user properties to Google's servers
// through Google's measurement service, which the Robolectric phone doesn't have. In the Robolectric
// start it keeps the user id and properties on the device and sends nothing.
package com.store.liverpoolfc.start;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;

    private final Map<String, String> userProperties = new HashMap<>();

    @Implementation
    protected static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseAnalytics.class);
        }
        return instance;
    }

    @Implementation
    protected void setUserId(String id) {
        userId = id;
    }

    @Implementation
    protected void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getUserProperties() {
        return userProperties;
    }
}
