/*
 * Reads legacy credentials from SharedPreferences and records the migration state there. Empty or
 * absent strings become null, except the guid in getUserCredentials, which is generated and stored
 * when missing, so reading credentials can write to preferences.
 */
package com.obvador.platform.user.data.datasource.local.localstorage

import android.content.SharedPreferences
import com.obvador.app.platform.data.preferences.putPreferenceValue
import com.obvador.app.platform.util.UuidGenerator
import com.obvador.platform.user.data.datasource.local.model.LegacyStorageUser

/**
 * Implementation of [LegacyUserStorage] to handle read migrated data from shared preferences.
 */
internal class SharedPreferencesLegacyUserStorage(
  private val sharedPreferences: SharedPreferences,
  private val uuidGenerator: UuidGenerator
) : LegacyUserStorage {

  /**
   * These keys read values that are already stored, so renaming one would make its value
   * unreadable.
   */
  companion object {
    const val KEY_ACCESS_TOKEN = "accessToken"
    const val KEY_GUID = "GUID"
    const val KEY_PASSOWRD_ACCOUNT = "passwordAccount"
    const val KEY_USER_MIGRATED = "userMigration"
    const val KEY_USERNAME_ACCOUNT = "usernameAccount"
  }

  override fun markMigrated() = putPreferenceValue(sharedPreferences, KEY_USER_MIGRATED, true)

  override fun getUserCredentials() = LegacyStorageUser(
      userName = readUsername(),
      encryptedPassword = readPassword(),
      poqUserId = getOrCreateGuid(),
      accessToken = readAccessToken()
  )

  override fun isMigrated(): Boolean = sharedPreferences.getBoolean(KEY_USER_MIGRATED, false)

  /**
   * Unlike getOrCreateGuid, this never generates a guid, so LegacyUserMigrator skips migration
   * when none is stored.
   */
  override fun getGuid(): String? {
    // The empty default maps a missing key and an empty value both to null.
    return (sharedPreferences.getString(KEY_GUID, "") as String)
        .takeIf { it.isNotEmpty() }
  }

  /**
   * Reads the stored guid, generating and storing a new one when none is stored yet.
   */
  private fun getOrCreateGuid(): String {
    val guid = sharedPreferences.getString(KEY_GUID, "") as String

    // With no stored guid, a new one is generated, saved under GUID and returned, and later calls
    // return that saved value.
    return if (guid.isEmpty()) {
      val newGuid = uuidGenerator.generate()
      putPreferenceValue(sharedPreferences, KEY_GUID, newGuid)

      newGuid
    } else {
      guid
    }
  }

  private fun readAccessToken(): String? {
    return (sharedPreferences.getString(KEY_ACCESS_TOKEN, "") as String)
        .takeIf { it.isNotEmpty() }
  }

  private fun readPassword(): String? {
    return (sharedPreferences.getString(KEY_PASSOWRD_ACCOUNT, "") as String)
        .takeIf { it.isNotEmpty() }
  }

  private fun readUsername(): String? {
    return (sharedPreferences.getString(KEY_USERNAME_ACCOUNT, "") as String)
        .takeIf { it.isNotEmpty() }
  }

}
