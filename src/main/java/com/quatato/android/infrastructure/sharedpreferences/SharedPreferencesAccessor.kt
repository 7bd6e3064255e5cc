/*
 * Declares suspending string and boolean accessors; getString returns an empty string when no
 * default is passed.
 */
package com.quatato.android.infrastructure.sharedpreferences

interface SharedPreferencesAccessor {

    suspend fun setString(key: String, value: String?)

    suspend fun getString(key: String, defaultValue: String = ""): String

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean

    suspend fun putBoolean(key: String, value: Boolean)

}
