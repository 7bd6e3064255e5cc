package com.obvador.app.analytics.appsflyer

/**
 * Settings for AppsFlyer.
 *
 * @param devKey the AppsFlyer dev key.
 */
data class AppsflyerSettings(
    val devKey: String
)
