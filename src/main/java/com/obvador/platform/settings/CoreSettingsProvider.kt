package com.obvador.platform.settings

/**
 * Holds the factory of the [CoreSettings]; the app replaces it before the modules read it.
 */
object CoreSettingsProvider {

    var settingsFactory: () -> CoreSettings = { CoreSettings() }

    fun settings(): CoreSettings = settingsFactory()
}
