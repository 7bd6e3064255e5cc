package com.obvador.app.platform.settingprovider

import com.obvador.platform.view.account.inputform.model.NotBlankValidation
import com.obvador.platform.view.account.inputform.model.ValidationRule

/**
 * The input form rules that the app's settings give; null where a setting asks for no rule.
 */
interface SettingsValidatorSource {

    fun getNameValidator(): ValidationRule<String>?

    fun getAddressValidator(): ValidationRule<String>?

    fun getLoginPasswordValidation(): ValidationRule<String> = NotBlankValidation()

    fun getRegisterPasswordValidation(): ValidationRule<String> = NotBlankValidation()
}
