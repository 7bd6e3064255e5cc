/*
 * Checks a date-of-birth string by parsing it strictly with a pattern chosen for the locale, then
 * requiring the date to fall after 1 January 1900 and before now. forLocale picks one of two
 * subclasses that differ only in their pattern.
 */
package com.obvador.platform.view.account.inputform.dateofbirth.model

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class DateFormatValidator(
    private val pattern: String,
    private val locale: Locale
) : DateValidator {

    companion object {
        fun forLocale(locale: Locale): DateFormatValidator {
            // Only an exact MM/dd/yyyy result picks month-first; any other pattern falls back to
            // day-first.
            val bestPattern = DateFormat.getBestDateTimePattern(locale, "dd/MM/yyyy") ?: "dd/MM/yyyy"
            return when (bestPattern) {
                "MM/dd/yyyy" -> MM_DD_YYYY(locale)
                else -> DD_MM_YYYY(locale)
            }
        }
    }

    /**
     * Any parse exception, such as text that does not fit the pattern, makes the result false.
     */
    override fun isValid(date: String) = try {
        this.parseDate(date)?.let { date ->
            date.before(Date()) && date.after(SimpleDateFormat("dd/MM/yyyy", locale).parse("1/1/1900"))
        } ?: true
    } catch (e: Exception) {
        false
    }

    open fun getPattern() = pattern

    private fun parseDate(dateString: String): Date? =
        SimpleDateFormat(getPattern(), locale).apply {
            // Non-lenient parsing makes 31/02/2000 throw instead of rolling over into March.
            this.isLenient = false
        }.parse(dateString)

    data class DD_MM_YYYY(private val locale: Locale) : DateFormatValidator("dd/MM/yyyy", locale)

    data class MM_DD_YYYY(private val locale: Locale) : DateFormatValidator("MM/dd/yyyy", locale)
}
