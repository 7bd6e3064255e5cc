/*
 * update reads the JSON list under "credentials-list" in the private "quatato_sdk" preferences and
 * parses it with the shared Gson. It then applies change and writes the result back with apply,
 * which does not wait for the write to finish.
 */
package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.quatato.android.domain.authentication.ClientCredentials

/**
 * The credentials list as SharedPreferencesCredentials keeps it, read and rewritten in place by
 * the migrations.
 */
internal object StoredCredentialsList {
    private const val PREFERENCES = "quatato_sdk"
    private const val CREDENTIALS_LIST = "credentials-list"

    fun update(context: Context, change: (List<ClientCredentials>) -> List<ClientCredentials>) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // If no list is stored, or the JSON parses to null, update returns early without calling
        // change or writing anything.
        val json = preferences.getString(CREDENTIALS_LIST, null) ?: return
        val gson = com.quatato.android.infrastructure.sharedpreferences.gson
        // The TypeToken keeps the element type, so Gson builds ClientCredentials objects instead
        // of maps.
        val list: List<ClientCredentials> = gson.fromJson(json, object : TypeToken<List<ClientCredentials>>() {}.type) ?: return
        preferences.edit().putString(CREDENTIALS_LIST, gson.toJson(change(list))).apply()
    }
}
