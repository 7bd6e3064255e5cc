/*
 * Holds one log event, code 250000, for a notification that found no activity. It logs at WARN in
 * the OPTIMIZATIONS category, and toString prints the code and the constant name.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class NotificationSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    NOTIFICATION_NO_ACTIVITY_FOUND("Notification no activity found", 250000, LogLevel.WARN, LogCategory.OPTIMIZATIONS);

    override fun toString(): String = "NotificationSystemCode: { code: $number, i18nKey: $name }"
}
