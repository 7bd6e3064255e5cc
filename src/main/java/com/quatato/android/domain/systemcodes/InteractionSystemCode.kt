/*
 * Holds three interaction request log events, codes 230000 to 230002, each at ERROR in the
 * INTERACTION category. They cover an invalid URI, a missing properties request and a request not
 * sent in admin mode, and toString prints the code with the constant name.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class InteractionSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    ERROR_INVALID_INTERACTION_URI("Error invalid interaction URI", 230000, LogLevel.ERROR, LogCategory.INTERACTION),
    ERROR_MISSING_PROPERTIES_REQUEST("Error missing properties request", 230001, LogLevel.ERROR, LogCategory.INTERACTION),
    ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE("Error wont send request in admin mode", 230002, LogLevel.ERROR, LogCategory.INTERACTION);

    override fun toString(): String = "InteractionSystemCode: { code: $number, i18nKey: $name }"
}
