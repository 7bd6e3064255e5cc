package com.obvador.app.platform.data.storage;

/**
 * Keeps on the device whether the app has been launched before.
 */
public interface AppEventStorage {

    void markFirstLaunchDone();

    boolean isFirstTimeLaunch();
}
