package com.obvador.app.platform.view.search.settings

/**
 * Factory of [SearchSettings], creating the default [SearchSettings] unless replaced.
 */
object SearchSettingsProvider {
    var settingsFactory: () -> SearchSettings = { SearchSettings() }
}
