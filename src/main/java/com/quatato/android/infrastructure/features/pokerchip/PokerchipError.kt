/*
 * LogEvent codes 300000 to 300003 for the pokerchip, all at ERROR level under ADMIN_UI, with
 * messages that repeat the constant names.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class PokerchipError(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    CREATE_ERROR("Create error", 300000, LogLevel.ERROR, LogCategory.ADMIN_UI),
    DESTROY_ERROR("Destroy error", 300001, LogLevel.ERROR, LogCategory.ADMIN_UI),
    SHOW_INVALID_ERROR("Show invalid error", 300002, LogLevel.ERROR, LogCategory.ADMIN_UI),
    SHOW_PERMISSION_ERROR("Show permission error", 300003, LogLevel.ERROR, LogCategory.ADMIN_UI);

    /**
     * Prints, for example, PokerchipError: { code: 300003, i18nKey: SHOW_PERMISSION_ERROR }, so
     * the constant name serves as the key.
     */
    override fun toString(): String = "PokerchipError: { code: $number, i18nKey: $name }"
}
