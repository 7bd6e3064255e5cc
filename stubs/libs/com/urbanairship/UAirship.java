// Stand-in for the Airship SDK's UAirship, written for this project (the SDK is not served). It talks
// to no vendor service: it keeps on this device the channel, push manager and callbacks that the app
// registers.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static volatile UAirship sharedAirship;

    private final Application application;
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel;

    private UAirship(Application application) {
        this.application = application;
        this.channel = new AirshipChannel(application);
    }

    /** Creates the shared instance once for the application; later calls with it keep the first. */
    public static synchronized void takeOff(Application application) {
        if (sharedAirship == null || sharedAirship.application != application) {
            sharedAirship = new UAirship(application);
        }
    }

    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Airship has not taken off: see Autopilot.automaticTakeOff");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        return shared().application;
    }

    public static PackageManager getPackageManager() {
        return getApplicationContext().getPackageManager();
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}
