/*
 * Holds app-install progress flags and the install time, and a fresh state counts as pending.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

data class AppInstallState(
    val appInstallSent: Boolean = false,
    val appInstallTime: Long? = null,
    val sendingAppInstall: Boolean = false,
    val loadingAppInstallSent: Boolean = true
)
