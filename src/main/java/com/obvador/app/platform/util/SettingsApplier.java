/*
 * Writes app cloud settings into the default SharedPreferences under the names of
 * PoqAppCloudSettings' declared fields. For a non-empty config list, it first copies the current
 * value of every public boolean, float and String field. It then overrides each config item whose
 * key matches a declared field name, parsing the value by that field's type or removing the key on
 * a null value. All writes go through one editor, which is applied at the end.
 */
package com.obvador.app.platform.util;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.obvador.app.platform.AppConfig2;
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor;
import com.obvador.app.platform.domain.mightybot.models.ConfigItem;
import com.obvador.app.platform.model.PoqAppCloudSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Will save Mightybot settings into Shared preference with identical naming.
 */
public class SettingsApplier implements SplashInteractor {

    private static final String TAG = "d";

    @Inject
    public SettingsApplier() {
    }

    @Override
    public void applyMightyBotSettings(List<ConfigItem> configurationItemList) {
        // Null or empty input writes nothing, so even the public-field defaults are not copied.
        if (configurationItemList == null || configurationItemList.isEmpty()) {
            return;
        }
        // getDeclaredFields includes private and static fields but not inherited ones; any of them
        // can be targeted by a config item, while only public ones are copied as defaults.
        final Field[] declaredFields = PoqAppCloudSettings.class.getDeclaredFields();
        final HashMap<String, Field> fieldNameFieldMap = buildFieldMap(declaredFields);

        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppConfig2.getAppContext())
            .edit();
        // Defaults go in first, so a matching config item written later in the same editor
        // overrides them.
        putPublicFieldSettings(declaredFields, editor);

        for (ConfigItem configurationItem : configurationItemList) {
            // Keys that name no declared field are skipped.
            if (!fieldNameFieldMap.containsKey(configurationItem.getKey())) {
                continue;
            }
            final Field field = fieldNameFieldMap.get(configurationItem.getKey());
            putFieldSetting(editor, configurationItem, field);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

    }

    private HashMap<String, Field> buildFieldMap(Field[] declaredFields) {
        HashMap<String, Field> fieldNameFieldMap = new HashMap<>();
        for (Field field : declaredFields) {
            fieldNameFieldMap.put(field.getName(), field);
        }
        return fieldNameFieldMap;
    }

    private void putPublicFieldSettings(Field[] declaredFields, SharedPreferences.Editor editor) {
        for (Field field : declaredFields) {
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            try {
                if (field.getType().equals(boolean.class)) {
                    // The Field object is passed as the target; for a static field the target is
                    // ignored, while an instance field throws, and the exception is logged and
                    // skipped.
                    editor.putBoolean(field.getName(), field.getBoolean(field));
                } else if (field.getType().equals(float.class)) {
                    editor.putFloat(field.getName(), field.getFloat(field));
                } else if (field.getType().equals(String.class)) {
                    editor.putString(field.getName(), (String) field.get(field));
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception for MB setting : " + field.getName(), e);
            }
        }
    }

    /**
     * Fields of any type other than boolean, float or String get no write, unless the value is
     * null, which still removes the key.
     */
    private void putFieldSetting(SharedPreferences.Editor editor, ConfigItem configurationItem, Field field) {
        try {
            // A null value removes the key, dropping the default copied earlier for that field.
            if (configurationItem.getValue() == null) {
                editor.remove(field.getName());
            } else if (field.getType().equals(boolean.class)) {
                // Boolean.parseBoolean never throws: any text other than "true", in any case,
                // gives false, so "yes" stores false.
                editor.putBoolean(field.getName(), Boolean.parseBoolean(configurationItem.getValue()));
            } else if (field.getType().equals(float.class)) {
                // A non-numeric value makes Float.parseFloat throw; the exception is logged, and
                // the key keeps its earlier value in the editor.
                editor.putFloat(field.getName(), Float.parseFloat(configurationItem.getValue()));
            } else if (field.getType().equals(String.class)) {
                editor.putString(field.getName(), configurationItem.getValue());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception for MB setting : " + field.getName(), e);
        }
    }
}
