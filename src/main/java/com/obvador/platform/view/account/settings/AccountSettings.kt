/*
 * Bundles the account screen settings. Both password validation fields default to providers that
 * look up a rule from Koin each time they are called.
 */
package com.obvador.platform.view.account.settings

import com.obvador.platform.view.account.inputform.model.ValidationRule

data class AccountSettings(
    val forgotPasswordUrl: String,
    val registerLegalBindingsTextLinks: LegalBindingsTextLinks?,
    val loginPasswordValidation: () -> ValidationRule<String> = LoginValidationProvider,
    val registerPasswordValidation: () -> ValidationRule<String> = RegisterValidationProvider
)
