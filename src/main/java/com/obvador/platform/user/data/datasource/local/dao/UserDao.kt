package com.obvador.platform.user.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import io.reactivex.Observable

/**
 * DAO to handle [StoredUser] to storage.
 */
@Dao
interface UserDao {

  /**
   * Observes a stored user for a corresponding app identifier.
   */
  @Query("SELECT * FROM user WHERE app_identifier = :appIdentifier")
  fun observeUser(appIdentifier: String): Observable<StoredUser>

  /**
   * Gets a stored user for a corresponding app identifier.
   */
  @Query("SELECT * FROM user WHERE app_identifier = :appIdentifier")
  fun getUser(appIdentifier: String): StoredUser?

  /**
   * Saves a user in storage.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun saveUser(storageUser: StoredUser)
}
