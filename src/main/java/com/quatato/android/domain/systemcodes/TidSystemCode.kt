/*
 * Holds one identity log event, code 270000, at ERROR in the IDENTITY category, for appending a
 * TID in an invalid state; toString prints the code and the constant name.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class TidSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    APPEND_TID_INVALID_STATE("Append TID invalid state", 270000, LogLevel.ERROR, LogCategory.IDENTITY);

    override fun toString(): String = "TidSystemCode: { code: $number, i18nKey: $name }"
}
