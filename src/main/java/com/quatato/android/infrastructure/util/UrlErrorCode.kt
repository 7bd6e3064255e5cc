/*
 * Defines the LogEvent codes logged when URL conversion fails, each with its message, number,
 * level and category.
 */
package com.quatato.android.infrastructure.util

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

internal enum class UrlErrorCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    /**
     * Query parsing failures log at ERROR under INTERACTION, while interaction string failures log
     * at WARN under CODELESS.
     */
    ERROR_CONVERTING_URL_TO_PROPERTIES(
        "There was an error attempting to convert URL query params to Interaction Request Properties.",
        590000,
        LogLevel.ERROR,
        LogCategory.INTERACTION
    ),
    ERROR_CONVERTING_URL_TO_INTERACTION_STRING(
        "There was an error attempting to convert URL to an interaction string",
        590001,
        LogLevel.WARN,
        LogCategory.CODELESS
    );

    /**
     * Uses the same block format as ReflectionErrorCode, e.g. code: 590001 for the second
     * constant.
     */
    override fun toString(): String {
        return """
        ${UrlErrorCode::class.java.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
