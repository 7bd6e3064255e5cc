/*
 * Gives the phone validator to use for a given country code.
 */
package com.obvador.app.platform.presentation.validation.phone

interface PhoneValidatorProvider {
    fun validatorFor(countryCode: String): PhoneValidator
}
