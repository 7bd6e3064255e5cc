/*
 * Rewrites the stored credentials through StoredCredentialsList. An entry whose siteKey matches
 * the configured key and whose hostName is blank is rebuilt with the Thinstance URI as its host,
 * and every other entry passes through unchanged.
 */
package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance

/**
 * Credentials that earlier versions kept for a site without its host get the configured host.
 */
internal class SiteKeyMigration(private val siteKey: SiteKey, private val thinstance: Thinstance) : CredentialsSetup {
    override suspend fun prepare(context: Context) {
        StoredCredentialsList.update(context) { list ->
            list.map {
                // isBlank also treats a host name made only of whitespace as missing.
                if (it.siteKey == siteKey.key && it.hostName.isBlank()) {
                    ClientCredentials(it.username, it.password, it.siteKey, thinstance.uri.toString())
                } else it
            }
        }
    }
}
