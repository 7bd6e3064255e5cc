// Stand-in for the Airship SDK's Autopilot, written for this project (the SDK is not served). As in
// the SDK, the app names its Autopilot class in the manifest meta-data "com.urbanairship.autopilot";
// AirshipProvider takes off with it when the process starts.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    private static Application started;

    /**
     * Takes off and hands the shared instance to the Autopilot that the manifest names, once for
     * the application (a process has one; each Robolectric test makes its own).
     */
    public static synchronized void automaticTakeOff(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (started == application) {
            return;
        }
        UAirship.takeOff(application);
        started = application;
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData == null ? null : metaData.getString(AUTOPILOT_MANIFEST_KEY);
        } catch (PackageManager.NameNotFoundException ignored) {
            // No application info: no Autopilot to call.
        }
        if (className == null) {
            return;
        }
        try {
            Autopilot autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
            autopilot.onAirshipReady(UAirship.shared());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the Autopilot " + className, e);
        }
    }

    public abstract void onAirshipReady(UAirship airship);
}
