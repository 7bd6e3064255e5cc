package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context

/**
 * Earlier versions could keep several credentials for one site and host: the last one kept stays.
 */
internal class ThinstanceMigration : CredentialsSetup {
    override suspend fun prepare(context: Context) {
        StoredCredentialsList.update(context) { list ->
            list.asReversed().distinctBy { it.siteKey to it.hostName }.asReversed()
        }
    }
}
