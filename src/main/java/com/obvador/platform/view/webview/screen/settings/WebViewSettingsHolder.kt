/*
 * Holds a swappable WebViewSettings factory; getSettings returns the factory itself, not the
 * settings.
 */
package com.obvador.platform.view.webview.screen.settings

object WebViewSettingsHolder {

    var settingsFactory: () -> WebViewSettings = { WebViewSettings() }

    fun getSettings(): () -> WebViewSettings = settingsFactory
}
