/*
 * Runs three checks in a fixed order: required, no digits, then length under the named limit. It
 * writes the string id of the first check that fails, or 0 when all pass.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.validator.StringValidator
import javax.inject.Inject
import javax.inject.Named

internal class FirstNameValidatorImpl @Inject constructor(
    private val fieldValidator: StringValidator,
    @Named("firstNameMaxLimit") private val firstNameMaxLimit: Int,
) : FirstNameValidator {

    override fun validateFirstName(
        firstName: String?,
        errorObservable: ObservableInt,
    ): Boolean =
        if (firstName.isNullOrEmpty()) {
            // Null and "" both land here; past this branch the compiler treats firstName as
            // non-null.
            errorObservable.set(StringIds.requiredFieldError)
            false
        } else if (fieldValidator.containsDigit(firstName)) {
            // A name with a digit that is also over the limit reports only this error, since the
            // length check is never reached.
            errorObservable.set(StringIds.digitsNotAllowedError)
            false
        } else if (fieldValidator.exceedsLength(firstName, firstNameMaxLimit)) {
            errorObservable.set(StringIds.firstNameTooLongError)
            false
        } else {
            errorObservable.set(0)
            true
        }
}
