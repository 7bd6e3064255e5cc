/*
 * Holds one log event for a failed app-install send, code 210000, at ERROR in the INTERACTION
 * category, and toString prints the code and the constant name.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class ErrorSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    SEND_APP_INSTALL_ERROR("Send app install error", 210000, LogLevel.ERROR, LogCategory.INTERACTION);

    override fun toString(): String = "ErrorSystemCode: { code: $number, i18nKey: $name }"
}
