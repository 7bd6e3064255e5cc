/*
 * Checks phone text against a digit-counting regex and reports through two ObservableInt slots,
 * one for string ids and one for plural ids, where 0 means no error. validate accepts an empty
 * value and validateRequired rejects it. Both pass non-empty text to validateFormat, which clears
 * both slots on a match or sets the plural slot on a miss.
 */
package com.obvador.app.platform.presentation.validation.phone

import androidx.databinding.ObservableInt
import com.obvador.app.platform.PluralsResources
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.models.StringUtils
import javax.inject.Inject
import javax.inject.Named

internal class RegexPhoneValidator @Inject constructor(
    @Named("numberCharacters") private val numberCharacters: Int,
) : PhoneValidator {

    // At least [numberCharacters] digits, with separator characters and "+" allowed around them.
    private val pattern = "^[()+ .\\-]*(?:\\d[()+ .\\-]*){$numberCharacters,}\$".toRegex()

    /**
     * matches needs the whole string to fit. With numberCharacters 10, "(555) 123-4567" passes
     * with 10 digits, while "555-1234" has 7 and fails, as does any text with a letter.
     */
    private fun matchesPattern(phone: String) = phone.matches(pattern)

    private fun clearErrors(
        errorObservable: ObservableInt,
        errorPluralObservable: ObservableInt,
    ): Boolean {
        errorPluralObservable.set(0)
        errorObservable.set(0)
        return true
    }

    private fun validateFormat(
        phone: String,
        errorObservable: ObservableInt,
        errorPluralObservable: ObservableInt,
    ) = if (matchesPattern(phone)) {
        clearErrors(errorObservable, errorPluralObservable)
    } else {
        // Only the plural slot is written; the string-id slot keeps whatever it held.
        errorPluralObservable.set(PluralsResources.minCharactersError)
        false
    }

    override fun validate(
        phone: String?,
        errorObservable: ObservableInt,
        errorPluralObservable: ObservableInt,
    ): Boolean = if (StringUtils.isEmpty(phone)) {
        clearErrors(errorObservable, errorPluralObservable)
    } else {
        // The !! relies on StringUtils.isEmpty being true for null.
        validateFormat(phone!!, errorObservable, errorPluralObservable)
    }

    override fun validateRequired(
        phone: String?,
        errorObservable: ObservableInt,
        errorPluralObservable: ObservableInt,
    ): Boolean = if (StringUtils.isEmpty(phone)) {
        // Here only the string-id slot is written, and the plural slot keeps its value.
        errorObservable.set(StringIds.requiredFieldError)
        false
    } else {
        validateFormat(phone!!, errorObservable, errorPluralObservable)
    }
}
