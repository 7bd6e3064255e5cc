/*
 * Provides a lambda that fetches the registration password rule from the settings validator
 * source.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.settingprovider.SettingsValidatorSource
import com.obvador.platform.view.account.inputform.model.ValidationRule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for register password validation.
 *
 * Retrieves the validation rule from the app settings.
 */
internal object RegisterPasswordValidationDefinition : Definition<() -> ValidationRule<String>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): () -> ValidationRule<String> {
        // Resolved once when the definition runs and captured by the lambda.
        val settings = scope.get<SettingsValidatorSource>()
        return {
            // Queried anew on every call.
            settings.getRegisterPasswordValidation()
        }
    }
}
