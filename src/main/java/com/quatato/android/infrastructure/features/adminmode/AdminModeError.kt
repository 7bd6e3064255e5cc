/*
 * Holds one admin UI log event, code 300100, at ERROR, for a failure updating views; toString
 * prints the code and the constant name.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class AdminModeError(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    ERROR_UPDATING_VIEWS("Error updating views", 300100, LogLevel.ERROR, LogCategory.ADMIN_UI);

    override fun toString(): String = "AdminModeError: { code: $number, i18nKey: $name }"
}
