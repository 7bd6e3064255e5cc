/*
 * One log event, with number 180000, at ERROR level in the FILELOGGING category.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class DebugSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    NULL_SHARED_PREFERENCES("Null shared preferences", 180000, LogLevel.ERROR, LogCategory.FILELOGGING);

    /**
     * Prints the number and the constant's name, leaving out the message.
     */
    override fun toString(): String = "DebugSystemCode: { code: $number, i18nKey: $name }"
}
