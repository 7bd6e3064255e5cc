/*
 * Declares a suspending hook that prepares credential handling from an Android Context.
 */
package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context

interface CredentialsSetup {
    suspend fun prepare(context: Context)
}
