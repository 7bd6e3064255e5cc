/*
 * Holds one admin UI log event, code 300200, at ERROR, for a failure updating an element's
 * highlight when a point is deleted; toString prints the code and the constant name.
 */
package com.quatato.android.infrastructure.features.highlighter

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class HighlighterSystemCodes(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_POINT_DELETE("Error updating element highlight on point delete", 300200, LogLevel.ERROR, LogCategory.ADMIN_UI);

    override fun toString(): String = "HighlighterSystemCodes: { code: $number, i18nKey: $name }"
}
