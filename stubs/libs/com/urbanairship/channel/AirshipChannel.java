// Stand-in for the Airship SDK's AirshipChannel, written for this project (the SDK is not served). It
// keeps the channel's tags on this device, in shared preferences, and sends them nowhere.
package com.urbanairship.channel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class AirshipChannel {

    private static final String TAGS = "tags";

    private final SharedPreferences preferences;

    public AirshipChannel(Context context) {
        preferences = context.getSharedPreferences("com.urbanairship.channel", Context.MODE_PRIVATE);
    }

    /** A copy of the current tags; change it and hand it to setTags. */
    public Set<String> getTags() {
        return new HashSet<>(preferences.getStringSet(TAGS, new HashSet<>()));
    }

    public void setTags(Set<String> tags) {
        preferences.edit().putStringSet(TAGS, new HashSet<>(tags)).apply();
    }
}
