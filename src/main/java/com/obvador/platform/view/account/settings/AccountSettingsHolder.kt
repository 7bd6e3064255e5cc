package com.obvador.platform.view.account.settings

object AccountSettingsHolder {

    /**
     * Holds the factory of the [AccountSettings].
     */
    var factory: () -> AccountSettings = DefaultAccountSettingsFactory
}
