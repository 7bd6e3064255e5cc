package com.obvador.app.platform.util

import android.content.Context
import androidx.annotation.BoolRes
import androidx.annotation.StringRes

/**
 * Handle app settings,
 * it should implement by project
 */
open class AppSettingsHolder {

    /**
     * Read a boolean setting from context
     * @param context from where to read the setting
     */
    open fun getBoolean(
            context: Context,
            @BoolRes booleanId: Int
    ): Boolean = context.resources.getBoolean(booleanId)

    /**
     * Read a float setting from context
     * @param context from where to read the setting
     */
    open fun getFloat(context: Context, @StringRes floatId: Int) = context.resources.getString(floatId).toFloat()

    /**
     * default starts as a plain AppSettingsHolder that reads resources directly. Assigning a
     * subclass, such as SharedPreferencesSettingProvider, changes the result for every later
     * caller.
     */
    companion object {
        private var instance: AppSettingsHolder = AppSettingsHolder()
        @JvmStatic
        var default: AppSettingsHolder
            get() = instance
            set(value) {
                instance = value
            }
    }
}
