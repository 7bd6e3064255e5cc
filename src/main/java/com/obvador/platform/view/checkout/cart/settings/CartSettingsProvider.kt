package com.obvador.platform.view.checkout.cart.settings

/**
 * Reassign settingsFactory to supply other settings.
 */
object CartSettingsProvider {

    var settingsFactory: () -> CartSettings = { CartSettings() }
}
