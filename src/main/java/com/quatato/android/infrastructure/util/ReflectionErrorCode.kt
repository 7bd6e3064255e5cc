/*
 * Catalogues the warnings logged by the reflection field helpers, each carrying a message
 * template, a numeric code, a level and a category as a LogEvent.
 */
package com.quatato.android.infrastructure.util

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

internal enum class ReflectionErrorCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    /**
     * The CLASS_NOT_FOUND messages hold two %s slots, field then class; the others hold one, for
     * the field.
     */
    GET_FIELD_CLASS_NOT_FOUND(
        "Attempted to get a field, %s, for class %s but the class was not found!",
        275000,
        LogLevel.WARN,
        LogCategory.CODELESS
    ),
    GET_FIELD_NOT_FOUND(
        "Attempted to get a field, %s, but it could not be found!",
        275001,
        LogLevel.WARN,
        LogCategory.CODELESS
    ),
    SET_FIELD_CLASS_NOT_FOUND(
        "Attempted to set a field, %s, for class %s but the class was not found!",
        275002,
        LogLevel.WARN,
        LogCategory.CODELESS
    ),
    SET_FIELD_NOT_FOUND(
        "Attempted to set a field, %s, but it could not be found!",
        275003,
        LogLevel.WARN,
        LogCategory.CODELESS
    ),
    /**
     * Codes 275004 and 275005 come after the set-field codes, so the numbering does not pair get
     * and set.
     */
    GET_FIELD_ILLEGAL_ACCESS(
        "Attempted to get a field, %s, but it could not be accessed!",
        275004,
        LogLevel.WARN,
        LogCategory.CODELESS
    ),
    SET_FIELD_ILLEGAL_ACCESS(
        "Attempted to set a field, %s, but it could not be accessed!",
        275005,
        LogLevel.WARN,
        LogCategory.CODELESS
    );

    /**
     * Renders a small block with the enum's simple name, its number and its constant name, e.g.
     * code: 275001, i18nKey: GET_FIELD_NOT_FOUND.
     */
    override fun toString(): String {
        return """
        ${ReflectionErrorCode::class.java.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
