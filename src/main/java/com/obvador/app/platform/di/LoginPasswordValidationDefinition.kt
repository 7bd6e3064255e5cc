/*
 * Provides a lambda that fetches the login password rule from the settings validator source.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.settingprovider.SettingsValidatorSource
import com.obvador.platform.view.account.inputform.model.ValidationRule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for login password validation.
 *
 * Retrieves the validation rule from the app settings.
 */
internal object LoginPasswordValidationDefinition : Definition<() -> ValidationRule<String>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): () -> ValidationRule<String> {
        // The source is resolved once, eagerly, and captured by the returned lambda.
        val settings = scope.get<SettingsValidatorSource>()
        return {
            // Queried anew on every call.
            settings.getLoginPasswordValidation()
        }
    }
}
