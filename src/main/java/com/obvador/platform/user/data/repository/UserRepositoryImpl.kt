/*
 * Reads, saves and observes the user id of a country configuration through user storage. The
 * storage key comes from StoredUser.identifierFor, using the country's app identifier and the user
 * scope read from CoreSettingsProvider on each call, so reads and writes use whatever scope is
 * current.
 */
package com.obvador.platform.user.data.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.settings.CoreSettingsProvider
import com.obvador.platform.user.data.datasource.local.localstorage.UserMigrator
import com.obvador.platform.user.data.datasource.local.localstorage.UserStorage
import com.obvador.platform.user.data.datasource.local.mapper.StoredUserMapper
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository
import io.reactivex.Observable

/**
 * Keeps the user of each app identifier in [userStorage]; a legacy user is migrated before the
 * first read.
 */
class UserRepositoryImpl(
    private val userStorage: UserStorage,
    private val userMigrator: UserMigrator,
    private val domainUserMapper: Mapper<UserId?, StoredUser>,
    private val storedUserMapper: StoredUserMapper
) : UserRepository {

    override fun findUser(countryConfig: CountryConfig): UserId? {
        // Runs on every find, before the storage lookup.
        userMigrator.migrateLegacyUser(countryConfig)
        // A missing stored user, or one the mapper turns into null, gives null.
        return userStorage.getUser(identifierFor(countryConfig))?.let { domainUserMapper.map(it) }
    }

    /**
     * The user scope is read at save time and passed to the mapper with the country configuration.
     */
    override fun saveUser(user: UserId, countryConfig: CountryConfig) =
        userStorage.saveUser(storedUserMapper.toStoredUser(user, countryConfig, CoreSettingsProvider.settings().userScope))

    /**
     * Stored values that map to null are dropped, not emitted, so the stream only carries non-null
     * ids even though its type allows null.
     */
    override fun observeUser(countryConfig: CountryConfig): Observable<UserId?> =
        userStorage.observeUser(identifierFor(countryConfig)).flatMap { stored ->
            domainUserMapper.map(stored)?.let { Observable.just(it) } ?: Observable.empty<UserId>()
        }

    private fun identifierFor(countryConfig: CountryConfig): String =
        StoredUser.identifierFor(countryConfig.appIdentifier, CoreSettingsProvider.settings().userScope)
}
