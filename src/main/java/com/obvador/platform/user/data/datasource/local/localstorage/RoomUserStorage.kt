/*
 * Forwards user reads and writes to UserDao, and adds change filtering and an IO scheduler to the
 * observed stream.
 */
package com.obvador.platform.user.data.datasource.local.localstorage

import com.obvador.platform.user.data.datasource.local.dao.UserDao
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of [UserStorage] to read data from room database.
 */
internal class RoomUserStorage(
  private val userDao: UserDao
) : UserStorage {

  /**
   * distinctUntilChanged drops emissions equal to the previous user by StoredUser equality, and
   * subscribeOn runs the query subscription on the IO pool.
   */
  override fun observeUser(appIdentifier: String) = userDao.observeUser(appIdentifier)
      .distinctUntilChanged()
      .subscribeOn(Schedulers.io())

  override fun getUser(appIdentifier: String) = userDao.getUser(appIdentifier)

  override fun saveUser(storageUser: StoredUser) = userDao.saveUser(storageUser)
}
