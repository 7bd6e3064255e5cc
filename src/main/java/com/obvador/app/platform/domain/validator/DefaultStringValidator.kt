/*
 * Implements the StringValidator checks using four injected lengths: a minimum and maximum for
 * length checks and two accepted zip code lengths. The nullable length and digit checks return
 * false for null, while isEmpty treats null as empty. Email checking is delegated to StringUtils.
 */
package com.obvador.app.platform.domain.validator

import com.obvador.app.platform.domain.models.StringUtils

import javax.inject.Inject
import javax.inject.Named

/**
 * Contains functions to validate strings.
 */
class DefaultStringValidator @Inject constructor(
    @Named("minLengthPassword") private val minLengthPassword: Int,
    @Named("maxLengthPassword") private val maxLengthPassword: Int,
    @Named("zipCodeLengthShort") private val zipCodeLengthShort: Int,
    @Named("zipCodeLengthLong") private val zipCodeLengthLong: Int
) : StringValidator {
    override fun hasZipCodeLength(string: String): Boolean {
        val stringLength = string.length
        // Only exact lengths pass: if the two lengths were 5 and 9, a 7-character string would
        // fail.
        return stringLength == zipCodeLengthShort || stringLength == zipCodeLengthLong
    }

    override fun isWithinMaxLength(string: String?): Boolean {
        return string != null && string.length <= maxLengthPassword
    }

    override fun containsDigit(string: String?): Boolean {
        // matches requires the whole string to match, so the surrounding .* let a digit anywhere
        // pass, as in "ab3c".
        return string?.matches(".*\\d+.*".toRegex()) ?: false
    }

    override fun isNumeric(string: String): Boolean {
        // Needs one or more ASCII digits only, so "" and "-1" both return false.
        return string.matches("[0-9]+".toRegex())
    }

    override fun meetsMinLength(string: String?): Boolean {
        return string != null && string.length >= minLengthPassword
    }

    override fun exceedsLength(string: String, limit: Int): Boolean {
        // Strictly greater: a string whose length equals limit does not exceed it.
        return string.length > limit
    }

    override fun isValidEmail(string: String?): Boolean {
        return StringUtils.isEmail(string)
    }

    override fun isEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }
}
