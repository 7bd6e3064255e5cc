package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.sdk.logging.LogEvent

/**
 * The app-install interaction: loading whether it was sent, sending it, and its install time.
 */
sealed class AppInstallActions {
    object Loading : AppInstallActions()

    data class Result(val appInstallSent: Boolean) : AppInstallActions()

    data class Error(val cause: Throwable) : AppInstallActions()

    object SendingAppInstall : AppInstallActions()

    /** Sent: key and value are what the device storage keeps to remember it. */
    data class AppInstallSuccessAction(val key: String?, val value: String?) : AppInstallActions()

    data class AppInstallErrorAction(val systemCode: LogEvent?, val throwable: Throwable?) : AppInstallActions()

    data class AppInstallTimeLoaded(val appInstallTime: Long) : AppInstallActions()
}
