package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class SystemCode(private val logMessage: String,
                      private val code: Int,
                      private val levels: LogLevel,
                      private val components: LogCategory) : LogEvent {
    /**
     * Codes run consecutively from 22000, and every entry logs at ERROR under FILELOGGING.
     */
    PERSIST_LOG_TO_FILE_FAILURE("There was an error persisting 'enable file logging'", 22000, LogLevel.ERROR, LogCategory.FILELOGGING),
    LOAD_LOG_TO_FILE_FAILURE("There was an error loading 'enable file logging'", 22001, LogLevel.ERROR, LogCategory.FILELOGGING),
    ENABLE_LOG_TO_FILE_LOGGER_ERROR("There was an error trying to enable the SDK file logger", 22002, LogLevel.ERROR, LogCategory.FILELOGGING),
    ERROR_OFFERING_MESSAGE("There was an error trying to send a message to the sdk file logger", 22003, LogLevel.ERROR, LogCategory.FILELOGGING),
    UNHANDLED_EXCEPTION_THROWN("An Unhandled exception has been thrown", 22004, LogLevel.ERROR, LogCategory.FILELOGGING),
    SET_LOG_FILE_DIRECTORY_ERROR("An error occurred trying to set the log file directory", 22005, LogLevel.ERROR, LogCategory.FILELOGGING),
    /**
     * The %s placeholder makes this message a format string needing one argument.
     */
    LOG_FILE_WAS_NULL("A log file %s was null", 22006, LogLevel.ERROR, LogCategory.FILELOGGING),
    LOG_FILE_WRITER_WAS_NULL("The log file %s writer was null", 22007, LogLevel.ERROR, LogCategory.FILELOGGING);

    override fun getCategory(): LogCategory {
        return components
    }

    override fun getLevel(): LogLevel {
        return levels
    }

    override fun getMessage(): String {
        return logMessage
    }

    override fun getNumber(): Int {
        return code
    }

    /**
     * Reports the code and the constant name as i18nKey, leaving out the message text; trimIndent
     * strips the shared leading whitespace.
     */
    override fun toString(): String {
        return """
        ${SystemCode::class.java.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
