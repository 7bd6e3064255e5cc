/*
 * One configuration log event, with number 170000, at ERROR level.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class ConfigurationSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    INVALID_CONFIGURATION("Invalid configuration", 170000, LogLevel.ERROR, LogCategory.CONFIGURATION);

    /**
     * Prints the number and the constant's name, leaving out the message.
     */
    override fun toString(): String = "ConfigurationSystemCode: { code: $number, i18nKey: $name }"
}
