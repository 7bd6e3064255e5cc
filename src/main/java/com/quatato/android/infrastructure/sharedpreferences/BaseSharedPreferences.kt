/*
 * Opens one named private SharedPreferences store at construction and serves typed reads and
 * writes from it. Reads fall back to the caller's default when there is no store, and writes are
 * dropped; both cases are logged at debug level. Writes commit synchronously, and any exception is
 * logged instead of propagated.
 */
package com.quatato.android.infrastructure.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.quatato.android.domain.systemcodes.SharedPreferencesSystemCode.NULL_SHARED_PREFERENCES_EDIT
import com.quatato.android.domain.systemcodes.SharedPreferencesSystemCode.NULL_SHARED_PREFERENCES_QUERY
import com.quatato.sdk.logging.Logger

/**
 * Implementation of SharedPreferencesAccessor that accepts a nullable Context and forwards all calls
 * to that Context's SharedPreferences. If the context is null, all calls become no-ops and return
 * a default value.
 */
abstract class BaseSharedPreferences(
    context: Context?,
    name: String,
    protected val logger: Logger
) : SharedPreferencesAccessor {
    /**
     * This is resolved once and stays null for the object's lifetime if no Context was supplied.
     */
    protected val sharedPreferences: SharedPreferences? = context?.getSharedPreferences(name, Context.MODE_PRIVATE)

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // The platform getBoolean result is non-null, so this fallback runs only when there is no
        // store.
        return sharedPreferences?.getBoolean(key, defaultValue) ?: let {
            logger.debug(NULL_SHARED_PREFERENCES_QUERY)
            defaultValue
        }
    }

    override suspend fun setString(key: String, value: String?) {
        try {
            // commit() writes before returning and yields a non-null Boolean, so the debug log
            // fires only when there is no store, not when the commit fails.
            sharedPreferences?.edit()?.putString(key, value)?.commit() ?: let {
                logger.debug(NULL_SHARED_PREFERENCES_EDIT)
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override suspend fun getString(key: String, defaultValue: String): String {
        return if (sharedPreferences != null) {
            // The platform getString is nullable, so the elvis keeps the declared non-null return.
            sharedPreferences.getString(key, defaultValue) ?: defaultValue
        } else {
            logger.debug(NULL_SHARED_PREFERENCES_QUERY)
            defaultValue
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        try {
            sharedPreferences?.edit()?.putBoolean(key, value)?.commit() ?: let {
                logger.debug(NULL_SHARED_PREFERENCES_EDIT)
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
