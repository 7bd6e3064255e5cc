/*
 * Defines a suspending store for client credentials, where a site key and thinstance pair selects
 * the entry to retrieve or delete, and store takes a complete credentials object.
 */
package com.quatato.android.infrastructure.authentication.credentials

import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance

interface CredentialsStore {
    suspend fun delete(specification: SaveCredentialsRequest)
    suspend fun retrieve(specification: SaveCredentialsRequest): ClientCredentials?
    suspend fun store(credentials: ClientCredentials)

    /**
     * Serves as the lookup key for retrieve and delete as well as saving, and either field may be
     * null.
     */
    data class SaveCredentialsRequest(
            val siteKey: SiteKey?,
            val thinstance: Thinstance?
    )
}
