/*
 * Checks a password's length against the bounds inside StringValidator, which the Koin module
 * builds from min_length_password and max_length_password. It writes a plural id for a value that
 * is too short or too long, or 0 when the length fits. The minimum is checked first.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt
import com.obvador.app.platform.PluralsResources
import com.obvador.app.platform.domain.validator.StringValidator
import javax.inject.Inject

internal class PasswordValidatorImpl @Inject constructor(
    private val fieldValidator: StringValidator,
) : PasswordValidator {
    companion object {
        /**
         * Holds the plural id of the minimum-characters message written on failure, not a length.
         */
        private val minLength = PluralsResources.minCharactersError
        /**
         * Holds the plural id of the maximum-characters message, not a length.
         */
        private val maxLength = PluralsResources.maxCharactersError
    }

    override fun validatePassword(
        password: String?,
        errorObservable: ObservableInt,
    ): Boolean = when {
        !fieldValidator.meetsMinLength(password) -> {
            errorObservable.set(minLength)
            false
        }
        !fieldValidator.isWithinMaxLength(password) -> {
            errorObservable.set(maxLength)
            false
        }
        else -> {
            errorObservable.set(0)
            true
        }
    }
}
