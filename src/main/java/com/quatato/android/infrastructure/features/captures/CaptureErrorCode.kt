/*
 * Defines the capture feature's log events as enum constants. Each constant holds a message, a
 * numeric code, a level and a category, and the LogEvent properties return these unchanged.
 */
package com.quatato.android.infrastructure.features.captures

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class CaptureErrorCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: LogLevel,
    private val components: LogCategory,
) : LogEvent {

    /**
     * Codes run consecutively from 190000 to 190004, and every constant here is logged at ERROR
     * level.
     */
    ERROR_OPENING_PREFERENCES(
        logMessage = "There was an error opening preferences for capture.",
        code = 190000,
        levels = LogLevel.ERROR,
        components = LogCategory.ADMIN_UI,
    ),
    ERROR_FETCHING_ALL_ENTRIES(
        logMessage = "There was an error fetching all preference entries.",
        code = 190001,
        levels = LogLevel.ERROR,
        components = LogCategory.ADMIN_UI,
    ),
    ERROR_ON_DESTROY(
        logMessage = "There was an error destroying a presenter.",
        code = 190002,
        levels = LogLevel.ERROR,
        components = LogCategory.ADMIN_UI,
    ),
    ERROR_OPENING_CREATE_PREFERENCE_CAPTURE(
        logMessage = "There was an error opening capture point create for a preference entry.",
        code = 190003,
        levels = LogLevel.ERROR,
        components = LogCategory.ADMIN_UI,
    ),
    /**
     * This is the only constant filed under CODELESS rather than ADMIN_UI.
     */
    MISSING_DATA_SOURCE(
        logMessage = "Attempted to find preference entry data for capture but the data source was null.",
        code = 190004,
        levels = LogLevel.ERROR,
        components = LogCategory.CODELESS,
    );

    override val category: LogCategory
        get() = components
    override val message: String
        get() = logMessage
    override val number: Int
        get() = code
    override val level: LogLevel
        get() = levels

    /**
     * Prints the simple class name, the numeric code and the constant's name as i18nKey in a small
     * block, with trimIndent removing the shared leading whitespace, so ERROR_ON_DESTROY shows
     * code 190002 and i18nKey ERROR_ON_DESTROY.
     */
    override fun toString(): String {
        return """
        ${CaptureErrorCode::class.java.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
