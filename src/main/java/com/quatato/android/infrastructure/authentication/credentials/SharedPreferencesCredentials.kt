/*
 * Keeps all client credentials as one JSON list under a single shared-preferences key, with
 * entries matched by site key and host name. Each operation reads the whole list, filters or
 * appends to it, and writes it back. Stored username and password are encrypted; retrieve decrypts
 * them on the way out, while delete works on the raw list. A null accessor gives empty reads and
 * makes writes do nothing, and read or write errors are logged rather than thrown.
 */
package com.quatato.android.infrastructure.authentication.credentials

import com.google.gson.reflect.TypeToken
import com.quatato.ServiceLocator
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor
import com.quatato.android.infrastructure.util.AuthHashUtil

internal class SharedPreferencesCredentials(private val preferences: SharedPreferencesAccessor?) : CredentialsStore {
    private val hashUtil: AuthHashUtil = ServiceLocator.getAuthHashUtil()

    private suspend fun getClientCredentialsList(): List<ClientCredentials> =
            if (preferences == null) arrayListOf() else (try {
                val gson = com.quatato.android.infrastructure.sharedpreferences.gson
                gson.fromJson(preferences.getString(CREDENTIALS_LIST), ClientCredentialsListToken().type) as List<ClientCredentials>?
            } catch (e: Exception) {
                ServiceLocator.getLogger().error(e)
                null
            }) ?: arrayListOf()

    /**
     * Decrypts each freshly parsed entry in place through apply, so the returned objects hold
     * plaintext fields and nothing is written back.
     */
    private suspend fun retrieveClientCredentialsList(): List<ClientCredentials> =
            getClientCredentialsList().map { clientCredentials ->
                clientCredentials.apply {
                    tryDecryptingPassword(hashUtil)
                    tryDecryptingUsername(hashUtil)
                }
            }

    private suspend fun save(credentials: List<ClientCredentials>) {
        if (preferences == null) return
        try {
            preferences.setString(CREDENTIALS_LIST, com.quatato.android.infrastructure.sharedpreferences.gson.toJson(credentials))
        } catch (e: Exception) {
            ServiceLocator.getLogger().error(e)
        }
    }

    override suspend fun delete(specification: CredentialsStore.SaveCredentialsRequest) {
        val siteKey = specification.siteKey ?: return
        val thinstance = specification.thinstance ?: return

        // Keeps every entry that differs in site key or host name, so only the exact pair is
        // removed; a null site key or thinstance leaves storage unchanged.
        save(getClientCredentialsList().filter { it.siteKey != siteKey.key || it.hostName != thinstance.uri.toString() })
    }

    override suspend fun retrieve(specification: CredentialsStore.SaveCredentialsRequest): ClientCredentials? {
        val siteKey = specification.siteKey ?: return null
        val thinstance = specification.thinstance ?: return null

        // Compares the site key's key and the thinstance URI as a string, and the first match
        // wins.
        return retrieveClientCredentialsList().find { it.siteKey == siteKey.key && it.hostName == thinstance.uri.toString() }
    }

    override suspend fun store(credentials: ClientCredentials) {
        // The stored entry is an encrypted copy; the caller's instance is left untouched
        val encrypted = ClientCredentials(credentials).apply {
            tryEncryptingPassword(hashUtil) // TODO: does it make sense to encrypt here?
            tryEncryptingUsername(hashUtil) // TODO: does it make sense to encrypt here?
        }
        // Drops any entry with the same site key and host name, so the new entry replaces an
        // existing pair rather than duplicating it, and it is appended last.
        save(getClientCredentialsList().filterNot {
            it.siteKey == encrypted.siteKey && it.hostName == encrypted.hostName
        } + encrypted)
    }

    private companion object {
        private const val CREDENTIALS_LIST = "credentials-list"
    }
}

/**
 * Captures the generic List type so Gson can deserialize ClientCredentials elements despite type
 * erasure.
 */
private class ClientCredentialsListToken : TypeToken<List<ClientCredentials>>()
