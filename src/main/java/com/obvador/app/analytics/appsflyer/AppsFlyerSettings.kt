package com.obvador.app.analytics.appsflyer

/**
 * Settings for AppsFlyer.
 *
 * @param appsFlyerKey the AppsFlyer dev key.
 */
data class AppsFlyerSettings(
    val appsFlyerKey: String
) {
    fun getAppsFlyerDevKey(): String = appsFlyerKey
}
