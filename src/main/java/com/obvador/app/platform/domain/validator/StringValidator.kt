package com.obvador.app.platform.domain.validator

/**
 * Contains functions to validate strings.
 */
interface StringValidator {
    /**
     * Checks if string has zip code length
     *
     * @param string in which zip code length should be checked
     * @return Boolean indicating if string has zip code length
     */
    fun hasZipCodeLength(string: String): Boolean

    /**
     * Checks if string is within max length
     *
     * @param string that should be validate for max length
     * @return Boolean indicating if string is within max length
     */
    fun isWithinMaxLength(string: String?): Boolean

    /**
     * Checks if string contain digits
     *
     * @param string that should be validate for containing digits
     * @return Boolean indicating if string containe digits
     */
    fun containsDigit(string: String?): Boolean

    /**
     * Checks if string is Numeric
     *
     * @param string that should be validate for being numeric
     * @return Boolean indicating if string is Numeric
     */
    fun isNumeric(string: String): Boolean

    /**
     * Checks if string meets the min length
     *
     * @param string that should be validate for min length
     * @return Boolean indicating if string meets the min length
     */
    fun meetsMinLength(string: String?): Boolean

    /**
     * Checks if given string exceeds the given length.
     *
     * @param string to be used for validation
     * @param limit to be used for validation
     *
     * @return a [Boolean] indicating if given string exceeds the given length.
     */
    fun exceedsLength(string: String, limit: Int): Boolean

    /**
     * Checks if string is a valid email
     *
     * @param string that should be validate for being an email
     * @return Boolean indicating if string is a valid email
     */
    fun isValidEmail(string: String?): Boolean

    /**
     * Checks if the string is empty
     * @param string that should be validate for empties
     * @return Boolean indicating if string is empty
     */
    fun isEmpty(string: String?): Boolean
}
