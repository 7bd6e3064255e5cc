// Stand-in for the Airship SDK's PreferenceCenter, written for this project (the SDK is not served). It
// has no preference screens: opening one opens nothing.
package com.urbanairship.preferencecenter;

public class PreferenceCenter {

    private static final PreferenceCenter shared = new PreferenceCenter();

    public static PreferenceCenter shared() {
        return shared;
    }

    public void open(String preferenceCenterId) {
        // No preference center screen in the stand-in.
    }
}
