/*
 * Holds the single opt-out log event, code 260000, which logs at DEBUG in the OPT_OUT category;
 * toString prints the code and the constant name.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class OptOutSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    OPTED_OUT("Opted out", 260000, LogLevel.DEBUG, LogCategory.OPT_OUT);

    override fun toString(): String = "OptOutSystemCode: { code: $number, i18nKey: $name }"
}
