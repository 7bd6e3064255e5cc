/*
 * Holds one networking log event, code 240000, at ERROR. ErrorCode has a constant with the same
 * name and message under 100009, so only the enum type tells the two apart.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class NetworkErrorCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    NULL_NETWORK_CONTROLLER("Null network controller", 240000, LogLevel.ERROR, LogCategory.NETWORKING);

    override fun toString(): String = "NetworkErrorCode: { code: $number, i18nKey: $name }"
}
