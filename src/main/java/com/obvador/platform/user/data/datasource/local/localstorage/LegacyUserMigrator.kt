/*
 * Copies the legacy shared-preference credentials into the user store once, then sets the migrated
 * flag so later calls skip the copy.
 */
package com.obvador.platform.user.data.datasource.local.localstorage

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.data.datasource.local.mapper.LegacyStoredUserMapper

/**
 * Implementation of [UserMigrator] to migrate legacy user data.
 */
class LegacyUserMigrator(
  private val legacyStorageToStorageUserMapper: LegacyStoredUserMapper,
  private val legacyUserStorage: LegacyUserStorage,
  private val userStorage: UserStorage
) : UserMigrator {

  override fun migrateLegacyUser(countryConfig: CountryConfig) {
    // Runs only when migration is not done yet and a guid is stored. Without a guid nothing is
    // copied and the flag stays unset.
    if (!legacyUserStorage.isMigrated() && legacyUserStorage.getGuid() != null) {
      userStorage.saveUser(legacyStorageToStorageUserMapper.toStoredUser(legacyUserStorage.getUserCredentials(), countryConfig))
      legacyUserStorage.markMigrated()
    }
  }

  override fun clearLegacyStorage() = legacyUserStorage.markMigrated()
}
