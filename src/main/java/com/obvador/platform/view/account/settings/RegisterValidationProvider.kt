package com.obvador.platform.view.account.settings

import com.obvador.platform.view.account.inputform.model.ValidationRule
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Needs a rule factory registered in Koin under registerValidationName, or get throws when this is
 * invoked.
 */
object RegisterValidationProvider : () -> ValidationRule<String> {
    override fun invoke(): ValidationRule<String> {
        // Resolved from Koin on every call, so no value is cached
        return KoinJavaComponent.getKoin()
            .get<() -> ValidationRule<String>>(named("registerValidationName"))
            .invoke()
    }
}
