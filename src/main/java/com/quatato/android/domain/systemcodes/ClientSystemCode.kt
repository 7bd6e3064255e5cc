/*
 * Networking log events numbered 160000 and 160001, both at ERROR level.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class ClientSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    MISSING_THINSTANCE("Missing thinstance", 160000, LogLevel.ERROR, LogCategory.NETWORKING),
    RETROFIT2_ERROR("Retrofit2 error", 160001, LogLevel.ERROR, LogCategory.NETWORKING);

    /**
     * Shows the code and the constant's name, leaving out the message.
     */
    override fun toString(): String = "ClientSystemCode: { code: $number, i18nKey: $name }"
}
