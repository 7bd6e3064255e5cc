/*
 * Checks the last name for presence, then for digits, then against the injected length limit. Only
 * the first failing check sets its string id; 0 is written when every check passes.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.validator.StringValidator
import javax.inject.Inject
import javax.inject.Named

internal class LastNameValidatorImpl @Inject constructor(
    private val fieldValidator: StringValidator,
    @Named("lastNameMaxLimit") private val lastNameMaxLimit: Int,
) : LastNameValidator {

    override fun validateLastName(
        lastName: String?,
        errorObservable: ObservableInt,
    ): Boolean =
        if (lastName.isNullOrEmpty()) {
            // Catches both null and ""; after this branch lastName is smart-cast to non-null.
            errorObservable.set(StringIds.requiredFieldError)
            false
        } else if (fieldValidator.containsDigit(lastName)) {
            // Takes precedence over the length check, so a long name with a digit reports only the
            // digit error.
            errorObservable.set(StringIds.digitsNotAllowedError)
            false
        } else if (fieldValidator.exceedsLength(lastName, lastNameMaxLimit)) {
            errorObservable.set(StringIds.lastNameTooLongError)
            false
        } else {
            errorObservable.set(0)
            true
        }
}
