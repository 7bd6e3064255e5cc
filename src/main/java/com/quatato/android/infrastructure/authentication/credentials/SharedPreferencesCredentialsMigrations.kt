package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context
import com.quatato.ServiceLocator
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.authentication.credentials.CredentialsStore.SaveCredentialsRequest
import com.quatato.android.infrastructure.util.WeakReferenceNullMessage
import com.quatato.sdk.logging.Logger
import java.lang.ref.WeakReference

/**
 * This class is responsible for wrapping any [CredentialsStore] and running the migrations of its
 * stored credentials before they are retrieved.
 *
 * [CredentialsSetup] classes are responsible for taking any property related to [ClientCredentials]
 * and migrating the data from the old store.
 */
public class SharedPreferencesCredentialsMigrations(
    context: Context,
    private val decoratee: CredentialsStore,
    private val logger: Logger
) : CredentialsStore {
    /**
     * Held weakly so this store does not keep the Context alive. Once it is collected, retrieve
     * skips migrating.
     */
    private val contextReference: WeakReference<Context> = WeakReference(context)

    /**
     * Removes credentials from the underlying [decoratee] [CredentialsStore]
     *
     * @param specification the specification for clearing credentials
     */
    override suspend fun delete(specification: SaveCredentialsRequest) {
        decoratee.delete(specification)
    }

    /**
     * Retrieves credentials from the underlying [decoratee] [CredentialsStore]
     *
     * Runs the [CredentialsSetup]s returned by [createMigrations] first, then asks
     * [CredentialsStore.retrieve] of the [decoratee] for the result
     *
     * @param specification the specification for retrieving credentials
     */
    override suspend fun retrieve(specification: SaveCredentialsRequest): ClientCredentials? {
        val siteKey = specification.siteKey
        val thinstance = specification.thinstance
        if (siteKey == null || thinstance == null) {
            // Callers without both siteKey and thinstance are not migrated
            return decoratee.retrieve(specification)
        }
        // With no Context the migrations cannot run, so stored data is returned as it is.
        val context = contextReference.get() ?: run {
            ServiceLocator.getLogger().error(message = WeakReferenceNullMessage)
            return decoratee.retrieve(specification)
        }
        // A fresh chain is built on every call, so migrations run before each retrieve that has
        // both keys.
        val migrations = createMigrations(siteKey, thinstance)

        // The order of the list returned from createMigrations is the order in which they are executed.
        for (migration in migrations) {
            try {
                migration.prepare(context)
            } catch (e: Exception) {
                // A failing migration is logged and the remaining migrations are skipped
                logger.log(
                    SystemCode.SHARED_PREFERENCES_CREDENTIALS_MIGRATION_FAILED,
                    e
                )
                // The exception is not rethrown. The chain stops at the first failure because
                // later steps follow it in order, but retrieval still goes ahead.
                break
            }
        }
        // Read only after the migrations have run, so data they moved is what gets returned.
        // Failures above never stop this read.
        return decoratee.retrieve(specification)
    }

    /**
     * Stores or updates credentials to the underlying [decoratee] [CredentialsStore]
     *
     * @param credentials the credentials to store
     */
    override suspend fun store(credentials: ClientCredentials) {
        // Writes pass straight through. Only retrieve migrates.
        decoratee.store(credentials)
    }

    private companion object {

        // The order of the instances returned is the order of the migration chain
        private fun createMigrations(siteKey: SiteKey, thinstance: Thinstance): List<CredentialsSetup> =
            listOf(
                SiteKeyMigration(siteKey, thinstance),
                ThinstanceMigration()
            )
    }
}
