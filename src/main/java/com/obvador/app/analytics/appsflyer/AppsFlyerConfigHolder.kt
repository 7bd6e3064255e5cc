package com.obvador.app.analytics.appsflyer

/**
 * Configuration factory used to provide configuration for AppsFlyer.
 * The implementing app sets up its own [AppsFlyerSettings]; by default the settings are empty.
 */
var configFactory: () -> AppsFlyerSettings = { AppsFlyerSettings(appsFlyerKey = "") }

/**
 * Gives the AppsFlyer settings of the app, from [configFactory].
 */
object AppsFlyerConfigHolder {

    fun createConfigFactory(): AppsFlyerSettings = configFactory()
}
