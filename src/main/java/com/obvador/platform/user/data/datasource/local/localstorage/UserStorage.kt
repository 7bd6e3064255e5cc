package com.obvador.platform.user.data.datasource.local.localstorage

import com.obvador.platform.user.data.datasource.local.model.StoredUser
import io.reactivex.Observable

/**
 * Handles the user data storage.
 */
interface UserStorage {

  /**
   * Observe changes to a user.
   */
  fun observeUser(appIdentifier: String): Observable<StoredUser>

  /**
   * Read a stored user.
   */
  fun getUser(appIdentifier: String): StoredUser?

  /**
   * Store the user data.
   */
  fun saveUser(storageUser: StoredUser)
}
