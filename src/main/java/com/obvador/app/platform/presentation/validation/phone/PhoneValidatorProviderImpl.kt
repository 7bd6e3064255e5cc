/*
 * Returns the one injected PhoneValidator whatever country code is passed, so every country shares
 * the same phone rule.
 */
package com.obvador.app.platform.presentation.validation.phone

import javax.inject.Inject

internal class PhoneValidatorProviderImpl @Inject constructor(
    private val phoneValidator: PhoneValidator,
) : PhoneValidatorProvider {
    override fun validatorFor(countryCode: String): PhoneValidator = phoneValidator
}
