/*
 * Copies remote config items into the default SharedPreferences, one entry per matching field of
 * LiverpoolFCAppCloudSettings, then hands the list to SettingsApplier and stores the Dynamic Yield
 * ids. applyMightyBotSettings drives the whole path: it builds a name-to-field map, writes the
 * current public field values as defaults, then overwrites those whose field name equals a config
 * key, all through one editor. Only Boolean, Float and String fields are written. Each field's
 * failure is logged and skipped, so one bad value never stops the rest. A null or empty list does
 * nothing at all, not even the super call or the id save.
 */
package com.obvador.app.client.domain.util

import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.obvador.app.client.domain.model.LiverpoolFCAppCloudSettings
import com.obvador.app.client.domain.repository.DynamicYieldRepository
import com.obvador.app.platform.AppConfig
import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.util.SettingsApplier
import com.store.liverpoolfc.R
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlinx.coroutines.runBlocking

class LiverpoolFCAppCloudConfigHelper(
    private val dynamicYieldRepository: DynamicYieldRepository,
    private val appCloudSettings: AppCloudSettings
) : SettingsApplier() {

    /**
     * Logs under the SettingsApplier class name, not this subclass's name.
     */
    private val logTag = SettingsApplier::class.java.simpleName

    private fun fieldsByName(fields: Array<Field>) = HashMap<String, Field>().also { map ->
        fields.forEach { field -> map[field.name] = field }
    }

    // Writes the current values of the public settings fields as defaults.
    private fun putPublicSettings(fields: Array<Field>, editor: SharedPreferences.Editor) {
        // Types other than primitive boolean, primitive float and String fall through the when and
        // are not written.
        fields.filter { Modifier.isPublic(it.modifiers) }
            .forEach { field ->
                try {
                    when (field.type) {
                        Boolean::class.javaPrimitiveType -> editor.putBoolean(field.name, field.getBoolean(field))
                        Float::class.javaPrimitiveType -> editor.putFloat(field.name, field.getFloat(field))
                        String::class.java -> editor.putString(
                            field.name,
                            field.get(field) as String
                        )
                    }
                } catch (exc: Exception) {
                    Log.e(logTag, "Exception for MB setting : ${field.name}", exc)
                }
            }
    }

    private fun putMightyBotSetting(editor: SharedPreferences.Editor, configItem: ConfigItem, field: Field) {
        try {
            when {
                // toBoolean gives true only for "true" in any case, so "1" or "yes" stores false.
                // A bad float such as "abc" makes toFloat throw, which is logged, leaving the
                // default written earlier by putPublicSettings.
                field.type == Boolean::class.javaPrimitiveType -> editor.putBoolean(field.name, configItem.value.toBoolean())
                field.type == Float::class.javaPrimitiveType -> editor.putFloat(field.name, configItem.value.toFloat())
                field.type == String::class.java -> editor.putString(field.name, configItem.value)
            }
        } catch (exc: Exception) {
            Log.e(logTag, "Exception for MB setting : ${field.name}", exc)
        }
    }

    override fun applyMightyBotSettings(configItemList: List<ConfigItem>?) {
        // Returning early here skips editor creation, super.applyMightyBotSettings and
        // saveDynamicYieldIds.
        if (!configItemList.isNullOrEmpty()) {
            val configFields = LiverpoolFCAppCloudSettings::class.java.declaredFields
            val fieldsByName = fieldsByName(configFields)
            val editor =
                PreferenceManager.getDefaultSharedPreferences(AppConfig.applicationContext).edit()

            // Defaults go into the same editor before the config values, so for a key present in
            // both, the later config put wins.
            putPublicSettings(configFields, editor)

            configItemList.forEach { configItem ->
                fieldsByName[configItem.key]?.run {
                    putMightyBotSetting(editor, configItem, this)
                }
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, before super and the id save run.
            editor.apply()

            super.applyMightyBotSettings(configItemList)
            saveDynamicYieldIds()
        }
    }

    // Blocks the calling thread until both ids have been stored.
    private fun saveDynamicYieldIds() {
        val userId = appCloudSettings.getString(R.string.dy_user_id)
        val sessionId = appCloudSettings.getString(R.string.dy_session_id)

        // The user id is saved before the session id, in sequence.
        runBlocking {
            dynamicYieldRepository.saveUserId(userId)
            dynamicYieldRepository.saveSessionId(sessionId)
        }
    }
}
