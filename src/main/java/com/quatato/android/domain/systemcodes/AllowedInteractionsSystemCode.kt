/*
 * Log events for interaction persistence and server outcomes. Each constant fixes a message, a
 * number from 130000 to 130005, a level and the INTERACTION category. Failures and the invalid key
 * log at ERROR, and the three successes log at DEBUG.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class AllowedInteractionsSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    INVALID_KEY_FOR_OPERATION("Invalid key for operation", 130000, LogLevel.ERROR, LogCategory.INTERACTION),
    PERSIST_FAILURE("Persist failure", 130001, LogLevel.ERROR, LogCategory.INTERACTION),
    PERSIST_SUCCESS("Persist success", 130002, LogLevel.DEBUG, LogCategory.INTERACTION),
    SERVER_FAILURE("Server failure", 130003, LogLevel.ERROR, LogCategory.INTERACTION),
    SERVER_SUCCESS("Server success", 130004, LogLevel.DEBUG, LogCategory.INTERACTION),
    SERVER_SUCCESS_CACHE("Server success cache", 130005, LogLevel.DEBUG, LogCategory.INTERACTION);

    /**
     * Prints the number and the constant's name under a fixed label, not the message text.
     */
    override fun toString(): String = "SystemCode2: { code: $number, i18nKey: $name }"
}
