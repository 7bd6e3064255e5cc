package com.obvador.platform.user.data.datasource.local.localstorage

import com.obvador.app.platform.domain.models.CountryConfig

/**
 * Handles the migration of user data.
 */
interface UserMigrator {

  /**
   * Migrate legacy data from shared preference to database.
   */
  fun migrateLegacyUser(countryConfig: CountryConfig)

  /**
   * Marks the legacy storage as migrated.
   */
  fun clearLegacyStorage()
}
