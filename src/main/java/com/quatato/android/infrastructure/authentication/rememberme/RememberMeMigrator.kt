package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance

/**
 * Whether the admin asked to be remembered on a site and host, brought over from where earlier
 * versions kept it.
 */
interface RememberMeMigrator {
    /** Brings the choice over and tells whether it is on. */
    suspend fun migrate(specification: MigrationSpecification): Boolean

    suspend fun isTrue(specification: MigrationSpecification): Boolean

    data class MigrationSpecification(
        val siteKey: SiteKey?,
        val thinstance: Thinstance?
    )
}
