/*
 * Supplies the holder's default settings: an empty forgot-password URL and no legal text links.
 */
package com.obvador.platform.view.account.settings

object DefaultAccountSettingsFactory : () -> AccountSettings {
    override fun invoke(): AccountSettings {
        return AccountSettings(forgotPasswordUrl = "", registerLegalBindingsTextLinks = null)
    }
}
