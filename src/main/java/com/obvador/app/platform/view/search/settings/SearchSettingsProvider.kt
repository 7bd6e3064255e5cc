package com.obvador.app.platform.view.search.settings

/**
 * Factory of [SearchSettings], creating the default [SearchSettings] unless replaced.
 */
var settingsFactory: () -> SearchSettings = { SearchSettings() }
