/*
 * Extension functions rewrite a ClientCredentials' username or password in place, using an
 * AuthHashUtil's encrypt or decrypt through transform. Each field is handled by its own function,
 * so a caller invokes every one it needs.
 */
package com.quatato.android.infrastructure.authentication.credentials

import com.quatato.ServiceLocator
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.infrastructure.util.AuthHashUtil

// Stored credentials are kept encrypted; a value that fails to encrypt or decrypt stays as it is.

internal fun ClientCredentials.tryEncryptingPassword(hashUtil: AuthHashUtil) {
    password = transform(password, hashUtil::encrypt)
}

internal fun ClientCredentials.tryEncryptingUsername(hashUtil: AuthHashUtil) {
    username = transform(username, hashUtil::encrypt)
}

internal fun ClientCredentials.tryDecryptingPassword(hashUtil: AuthHashUtil) {
    password = transform(password, hashUtil::decrypt)
}

internal fun ClientCredentials.tryDecryptingUsername(hashUtil: AuthHashUtil) {
    username = transform(username, hashUtil::decrypt)
}

/**
 * Catches Exception but not Error, logs it through the ServiceLocator logger and returns the
 * input, so the returned value alone doesn't show whether the operation ran.
 */
private fun transform(value: String, operation: (String) -> String): String =
    try {
        operation(value)
    } catch (e: Exception) {
        ServiceLocator.getLogger().error(e)
        value
    }
