/*
 * Enumerates the networking log events. Through the LogEvent properties it overrides, each
 * constant pairs a message, a number from 100000 to 100010, a level and the NETWORKING category,
 * so a caller can log with the constant alone.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class ErrorCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    ERROR_CHECKING_ALLOWED("Error checking allowed", 100000, LogLevel.ERROR, LogCategory.NETWORKING),
    ERROR_INTERACTION_RESPONSE_WAS_NULL("Error interaction response was null", 100001, LogLevel.ERROR, LogCategory.NETWORKING),
    ERROR_UPDATING_NETWORK_STATE("Error updating network state", 100002, LogLevel.ERROR, LogCategory.NETWORKING),
    ERROR_UTF8_NOT_SUPPORTED("Error UTF-8 not supported", 100003, LogLevel.ERROR, LogCategory.NETWORKING),
    /**
     * GENERIC, NETWORK_200 and NETWORK_409 log at WARN, and every other entry here logs at ERROR.
     */
    GENERIC("Generic", 100004, LogLevel.WARN, LogCategory.NETWORKING),
    INVALID_INTERACTION_PATH("Invalid interaction path", 100005, LogLevel.ERROR, LogCategory.NETWORKING),
    NETWORK_200("Network 200", 100006, LogLevel.WARN, LogCategory.NETWORKING),
    NETWORK_409("Network 409", 100007, LogLevel.WARN, LogCategory.NETWORKING),
    NETWORK_GENERIC_ERROR("Network generic error", 100008, LogLevel.ERROR, LogCategory.NETWORKING),
    NULL_NETWORK_CONTROLLER("Null network controller", 100009, LogLevel.ERROR, LogCategory.NETWORKING),
    SOCKET_TIMEOUT("Socket timeout", 100010, LogLevel.ERROR, LogCategory.NETWORKING);

    /**
     * Prints the number and the constant name but not the message, e.g. SOCKET_TIMEOUT prints as
     * "ErrorCode: { code: 100010, i18nKey: SOCKET_TIMEOUT }".
     */
    override fun toString(): String = "ErrorCode: { code: $number, i18nKey: $name }"
}
