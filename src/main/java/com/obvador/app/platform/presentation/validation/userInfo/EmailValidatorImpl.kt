/*
 * Checks the email's format first and its length second, writing the string id of the first
 * failure to the slot, or 0 when both pass.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.validator.StringValidator
import javax.inject.Inject
import javax.inject.Named

internal class EmailValidatorImpl @Inject constructor(
    private val fieldValidator: StringValidator,
    @Named("emailMaxLimit") private val emailMaxLimit: Int,
) : EmailValidator {

    override fun validateEmail(
        email: String?,
        errorObservable: ObservableInt,
    ): Boolean = if (!fieldValidator.isValidEmail(email)) {
        errorObservable.set(StringIds.invalidEmailError)
        false
    } else if (fieldValidator.exceedsLength(email!!, emailMaxLimit)) {
        // Reached only for a well-formed email, so an email that is both malformed and over-long
        // reports only the format error.
        errorObservable.set(StringIds.emailTooLongError)
        false
    } else {
        errorObservable.set(0)
        true
    }
}
