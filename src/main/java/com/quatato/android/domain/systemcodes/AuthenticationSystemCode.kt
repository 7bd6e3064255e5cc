/*
 * Authentication log events numbered 140000 and 140001. Both log at ERROR in the AUTHENTICATION
 * category.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class AuthenticationSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    AUTO_LOGIN_FAILURE("Auto login failure", 140000, LogLevel.ERROR, LogCategory.AUTHENTICATION),
    SHARED_PREFERENCES_REMEMBER_ME_MIGRATION_FAILED("Shared preferences remember me migration failed", 140001, LogLevel.ERROR, LogCategory.AUTHENTICATION);

    /**
     * Prints the number and the constant's name under a fixed label.
     */
    override fun toString(): String = "SystemCode3: { code: $number, i18nKey: $name }"
}
