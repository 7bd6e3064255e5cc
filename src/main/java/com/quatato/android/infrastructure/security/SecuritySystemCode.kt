/*
 * Defines the log events for security provider updates, each with a message, a number, a level and
 * a category.
 */
package com.quatato.android.infrastructure.security

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class SecuritySystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    SSL_PROVIDER_UPDATE_FAILED("Ssl provider update failed", 300400, LogLevel.ERROR, LogCategory.NETWORKING),
    SSL_PROVIDER_UPDATE_NO_CONTEXT("Ssl provider update no context", 300401, LogLevel.ERROR, LogCategory.NETWORKING);

    /**
     * For example, the first constant prints as "SecuritySystemCode: { code: 300400, i18nKey:
     * SSL_PROVIDER_UPDATE_FAILED }".
     */
    override fun toString(): String = "SecuritySystemCode: { code: $number, i18nKey: $name }"
}
