package com.obvador.app.platform.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import org.koin.java.KoinJavaComponent;

/**
 * Reads the cloud settings that SettingsApplier stores in the default shared preferences, each
 * under the name of its resource. A setting never stored reads as the value of its resource.
 */
public class PoqAppCloudSettings implements AppCloudSettings {

    private static PoqAppCloudSettings instance;

    private final Context context;

    public PoqAppCloudSettings(@NonNull Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    /**
     * @return the settings last made, or new ones over the application context
     */
    @NonNull
    public static PoqAppCloudSettings getInstance() {
        if (instance == null) {
            instance = new PoqAppCloudSettings(KoinJavaComponent.<Context>get(Context.class));
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String key(int resNameId) {
        return context.getResources().getResourceEntryName(resNameId);
    }

    @Override
    public boolean getBoolean(int resNameId) {
        return preferences().getBoolean(key(resNameId), context.getResources().getBoolean(resNameId));
    }

    /**
     * The resource of a float setting is a string, as AppSettingsHolder reads it.
     */
    @Override
    public float getFloat(int resNameId) {
        return preferences().getFloat(key(resNameId), Float.parseFloat(context.getString(resNameId)));
    }

    @NonNull
    @Override
    public String getString(int resNameId) {
        return preferences().getString(key(resNameId), context.getString(resNameId));
    }

    @NonNull
    @Override
    public String getStringFromResource(int resNameId) {
        return context.getString(resNameId);
    }
}
