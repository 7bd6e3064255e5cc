package com.obvador.platform.user.data.datasource.local.dao

import com.obvador.platform.user.data.datasource.local.model.StoredUser
import io.reactivex.Observable as m

/**
 * DAO to handle [StoredUser] to storage.
 */
interface UserDao {

  /**
   * Observes a stored user for a corresponding app identifier.
   */
  fun observeUser(appIdentifier: String): m<StoredUser>

  /**
   * Gets a stored user for a corresponding app identifier.
   */
  fun getUser(appIdentifier: String): StoredUser?

  /**
   * Saves a user in storage.
   */
  fun saveUser(storageUser: StoredUser)
}
