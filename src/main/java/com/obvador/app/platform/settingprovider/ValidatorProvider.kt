/*
 * Builds optional regex validation rules for the name and address fields from strings held in
 * AppCloudSettings. Each getter reads an error message and a pattern, and it returns a
 * RegexValidation only when both are set. Otherwise it returns null, so the caller treats that
 * field as having no rule.
 */
package com.obvador.app.platform.settingprovider

import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.StringIds
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.RegexValidation
import com.obvador.platform.view.account.inputform.model.ValidationRule

/**
 * Setting backend for validation
 */
class ValidatorProvider(
        private val appCloudSettings: AppCloudSettings
) : SettingsValidatorSource {

    override fun getNameValidator(): ValidationRule<String>? {
        val errorMessage = appCloudSettings.getString(StringIds.nameValidationErrorMessage)
        val regularExpression = appCloudSettings.getString(StringIds.nameValidationRegex)

        // Both strings must be non-empty. For example, a pattern with no message yields null.
        // Regex throws PatternSyntaxException on a malformed pattern.
        return if (errorMessage.isNotEmpty() && regularExpression.isNotEmpty()) {
            RegexValidation(
                    emptyFieldError = ErrorMessage.Text(errorMessage),
                    regex = Regex(regularExpression)
            )
        } else null
    }

    override fun getAddressValidator(): ValidationRule<String>? {
        val errorMessage = appCloudSettings.getString(StringIds.addressValidationErrorMessage)
        val regularExpression = appCloudSettings.getString(StringIds.addressValidationRegex)

        // This is the same rule as the name check, applied to the address keys. The two getters
        // share no state.
        return if (errorMessage.isNotEmpty() && regularExpression.isNotEmpty()) {
            RegexValidation(
                    emptyFieldError = ErrorMessage.Text(errorMessage),
                    regex = Regex(regularExpression)
            )
        } else null
    }
}
