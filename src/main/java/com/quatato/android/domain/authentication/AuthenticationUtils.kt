/*
 * Builds client credentials only when user, password, site key and host name are all non-null,
 * trimming just user and password; any null input instead logs the inputs and returns null.
 */
@file:JvmName("AuthenticationUtils")

package com.quatato.android.domain.authentication

import com.quatato.ServiceLocator

internal fun clientCredentials(
    user: String?,
    password: String?,
    siteKey: String?,
    hostName: String?
): ClientCredentials? {
    return if (user != null &&
        password != null &&
        siteKey != null &&
        hostName != null
    ) {
        ClientCredentials(
            username = user.trim(),
            password = password.trim(),
            clientKey = siteKey,
            hostName = hostName
        )
    } else {
        // The password appears as asterisks when set and as null otherwise, so its value never
        // reaches the log.
        ServiceLocator.getLogger().error {
            """
            |Attempted to create credentials with null inputs:
            |user = $user
            |password = ${password?.let { "****" }}
            |siteKey = $siteKey
            |hostName = $hostName
        """.trimMargin()
        }
        null
    }
}
