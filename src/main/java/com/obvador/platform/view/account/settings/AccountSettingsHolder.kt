package com.obvador.platform.view.account.settings

/**
 * Holds the factory of the [AccountSettings].
 */
var factory: () -> AccountSettings = DefaultAccountSettingsFactory
