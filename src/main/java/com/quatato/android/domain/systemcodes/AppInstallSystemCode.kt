/*
 * One log event, with number 280000, at ERROR level in the INTERACTION category.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class AppInstallSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    APP_INSTALL_NOT_ALLOWED("App install not allowed", 280000, LogLevel.ERROR, LogCategory.INTERACTION);

    /**
     * Shows the code and the constant's name, leaving out the message and the level.
     */
    override fun toString(): String = "AppInstallSystemCode: { code: $number, i18nKey: $name }"
}
