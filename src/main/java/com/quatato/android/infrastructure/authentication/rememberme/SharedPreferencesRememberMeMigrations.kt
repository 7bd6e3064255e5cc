/*
 * Wraps another RememberMeMigrator so that, before answering isTrue, it runs remember-me
 * migrations that need a Context for the specification's site key and thinstance. Calls to migrate
 * pass straight to the decoratee. In isTrue, migrations run only when both keys are present and
 * the Context is still reachable. A failed migration or a lost Context is logged, and the
 * decoratee's isTrue result is returned in every case.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import android.content.Context
import com.quatato.ServiceLocator
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.systemcodes.AuthenticationSystemCode
import com.quatato.android.infrastructure.authentication.rememberme.RememberMeMigrator.MigrationSpecification
import com.quatato.android.infrastructure.util.WeakReferenceNullMessage
import com.quatato.sdk.logging.Logger
import java.lang.ref.WeakReference

/**
 * Decorates a [RememberMeMigrator] with a [Context] specific set of [RememberMeMigration].
 *
 * The [Context] is held through a [WeakReference].
 */
internal class SharedPreferencesRememberMeMigrations(context: Context, private val decoratee: RememberMeMigrator, private val logger: Logger) :
    RememberMeMigrator {

    /**
     * Held weakly so this decorator does not keep the Context alive. Once the Context is
     * collected, migrations are skipped.
     */
    private val contextRef = WeakReference(context)

    override suspend fun migrate(specification: MigrationSpecification) = decoratee.migrate(specification)

    override suspend fun isTrue(specification: MigrationSpecification): Boolean {
        val siteKey = specification.siteKey
        val thinstance = specification.thinstance

        // A migration needs both values, so if either is missing the check goes straight to the
        // decoratee.
        if (siteKey == null || thinstance == null) {
            return decoratee.isTrue(specification)
        }

        contextRef.get()?.let { context ->
            try {
                // The first exception stops the migrations after it in the list. It is logged here
                // and does not stop the decoratee check below.
                createMigrations(siteKey, thinstance).forEach { it.migrate(context) }
            } catch (exception: Exception) {
                logger.log(AuthenticationSystemCode.SHARED_PREFERENCES_REMEMBER_ME_MIGRATION_FAILED, exception)
            }
        } ?: ServiceLocator.getLogger().error(message = WeakReferenceNullMessage)

        // Reached whether the migrations ran, failed or were skipped.
        return decoratee.isTrue(specification)
    }

    /**
     * A factory for creating a set of [RememberMeMigration]
     */
    private companion object {

        private fun createMigrations(siteKey: SiteKey, thinstance: Thinstance): List<RememberMeMigration> = listOf(
            RememberMeMigration(siteKey, thinstance)
        )
    }
}
