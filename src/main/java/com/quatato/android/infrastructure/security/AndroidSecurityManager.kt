/*
 * Asks Google Play services to update the security provider asynchronously. The result is reported
 * through the given callbacks as success or a SecuritySystemCode.
 */
package com.quatato.android.infrastructure.security

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller
import com.quatato.android.domain.functional.Action
import com.quatato.android.domain.functional.Consumer
import com.quatato.android.services.security.SecurityManager
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.Logger

/**
 * Updates the security provider through Google Play services.
 */
class AndroidSecurityManager(private val context: Context?, private val logger: Logger) : SecurityManager {
    override fun onSslUpdate(onError: Consumer<LogEvent>, onUpdated: Action) {
        // Without a context no install is tried, and the missing-context code is reported at once.
        val appContext = context ?: return onError.apply(SecuritySystemCode.SSL_PROVIDER_UPDATE_NO_CONTEXT)
        try {
            ProviderInstaller.installIfNeededAsync(appContext, object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() = onUpdated.apply()

                // The error code and the recovery intent are dropped; every failure reports the
                // same code.
                override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) =
                    onError.apply(SecuritySystemCode.SSL_PROVIDER_UPDATE_FAILED)
            })
        } catch (e: Exception) {
            // A synchronous throw is logged and then reported with the same failure code as an
            // asynchronous failure.
            logger.error(e)
            onError.apply(SecuritySystemCode.SSL_PROVIDER_UPDATE_FAILED)
        }
    }
}
