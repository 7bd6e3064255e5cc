package com.obvador.platform.view.account.settings

object AccountSettingsHolder {

    /**
     * Holds the factory of the [AccountSettings].
     */
    var factory: () -> AccountSettings = DefaultAccountSettingsFactory
}

/**
 * The app's [AccountSettings], made by the factory that [AccountSettingsHolder] holds.
 */
fun accountSettings(): AccountSettings = AccountSettingsHolder.factory()
