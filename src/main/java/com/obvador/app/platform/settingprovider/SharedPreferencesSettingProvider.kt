package com.obvador.app.platform.settingprovider

import android.content.Context
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.util.AppSettingsHolder

/**
 * An implementation for [AppSettingsHolder] to read settings from [SharedPreferences]
 * see [AppSettingsHolder.default]
 */
open class SharedPreferencesSettingProvider : AppSettingsHolder() {

    /**
     * @return the associated setting name to the given resource id
     */
    private fun Context.resolveSettingKey(
            resourceId: Int,
            mbSettingList: Map<Int, Int>
    ): String = getString(
            mbSettingList[resourceId]!!
    )

    /**
     * Precondition: booleanId must be a key of boolSettingKeys, otherwise resolveSettingKey fails
     * on the non-null assertion. getBoolean checks this before calling.
     */
    private fun Context.readBooleanSetting(
            @BoolRes booleanId: Int
    ): Boolean {
        val settingKey = resolveSettingKey(booleanId, boolSettingKeys)
        val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this)
        // The bool resource value is the fallback returned when the preference has never been
        // written.
        val defaultResValue = resources.getBoolean(booleanId)
        // Reads the preference by the requested type, which is always Boolean here
        return when (Boolean::class) {
            String::class -> {
                sharedPreferences.getString(settingKey, defaultResValue as? String) as Boolean
            }
            Int::class -> {
                sharedPreferences.getInt(settingKey, defaultResValue as? Int ?: -1) as Boolean
            }
            Boolean::class -> {
                sharedPreferences.getBoolean(settingKey, defaultResValue as? Boolean ?: false)
            }
            Float::class -> {
                sharedPreferences.getFloat(settingKey, defaultResValue as? Float ?: -1f) as Boolean
            }
            Long::class -> {
                sharedPreferences.getLong(settingKey, defaultResValue as? Long ?: -1L) as Boolean
            }
            else -> defaultResValue
        }
    }

    /**
     * Only ids listed in boolSettingKeys are read from shared preferences. Every other id falls
     * back to the resource value through the base class.
     */
    override fun getBoolean(context: Context, booleanId: Int): Boolean {
        return if (boolSettingKeys.containsKey(booleanId)) {
            context.readBooleanSetting(booleanId)
        } else super.getBoolean(context, booleanId)
    }

    /**
     * @param floatId as a StringRes value that will be transformed to Float
     *         to avoid the use of R class to read existing settings in library modules
     * @return the value of a [Float] setting from an @StringRes
     */
    private fun Context.readFloatSetting(
            @StringRes floatId: Int
    ): Float = PreferenceManager.getDefaultSharedPreferences(this).getFloat(
            resolveSettingKey(floatId, floatSettingKeys),
            resources.getString(floatId).toFloat()
    )

    /**
     * Same rule as getBoolean. The fallback is the string resource parsed as Float, so a
     * non-numeric resource string throws NumberFormatException.
     */
    override fun getFloat(context: Context, floatId: Int): Float {
        return if (floatSettingKeys.containsKey(floatId)) {
            context.readFloatSetting(floatId)
        } else super.getFloat(context, floatId)
    }

    /**
     * Maps a setting's resource id to the string resource that holds its preference key name. Only
     * ids listed here can be overridden through preferences.
     */
    private val boolSettingKeys = mapOf(
            AppConstants.sharedPreferencesBoolSetting to StringIds.sharedPreferencesBoolSettingKey
    )

    /**
     * Keyed by a string resource id because float defaults are stored as strings and parsed when
     * read.
     */
    private val floatSettingKeys = mapOf(
            StringIds.sharedPreferencesFloatSetting to StringIds.sharedPreferencesFloatSettingKey
    )
}
