package com.obvador.platform.view.product.list

object ProductListSettingsHolder {

    /**
     * Obtain an instance of [ProductListSettings].
     *
     * By default it produces an instance with default values.
     *
     * The value can be overwritten to provide settings as desired.
     */
    var settingsFactory: () -> ProductListSettings = { ProductListSettings() }
}

/**
 * The settings that [ProductListSettingsHolder] produces now.
 */
fun requireSettings(): ProductListSettings = ProductListSettingsHolder.settingsFactory()
