package com.obvador.platform.user.data.datasource.local.localstorage

import com.obvador.platform.user.data.datasource.local.model.LegacyStorageUser

/**
 * Handles the storage of legacy user.
 */
interface LegacyUserStorage {

  /**
   * Mark that user migration was done.
   */
  fun markMigrated()

  /**
   * Gets an legacy user credentials.
   */
  fun getUserCredentials(): LegacyStorageUser

  /**
   * Checks if user migration was done.
   */
  fun isMigrated(): Boolean

  /**
   * Gets the guid of user.
   */
  fun getGuid(): String?

}
