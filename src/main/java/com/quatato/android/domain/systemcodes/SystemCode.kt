/*
 * Catalogues loggable events as enum constants, each fixing a message text, a numeric code, a
 * LogLevel and a LogCategory. Because the constants implement LogEvent, any of them can go
 * wherever a LogEvent is expected, and the interface properties read straight from the constructor
 * values. Most codes form one run from 22000 to 22032 in declaration order, and two constants use
 * codes outside it. toString pairs the code with the constant's name, labelled as the i18n key.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

/**
 * Each constant passes its values in this order: message text, numeric code, level, category; they
 * stay private and surface only through the LogEvent properties below.
 */
enum class SystemCode(private val logMessage: String,
                      private val code: Int,
                      private val levels: LogLevel,
                      private val components: LogCategory) : LogEvent {
    /**
     * The file-logging codes run consecutively from 22000 and log at ERROR under FILELOGGING.
     */
    PERSIST_LOG_TO_FILE_FAILURE("There was an error persisting 'enable file logging'", 22000, LogLevel.ERROR, LogCategory.FILELOGGING),
    LOAD_LOG_TO_FILE_FAILURE("There was an error loading 'enable file logging'", 22001, LogLevel.ERROR, LogCategory.FILELOGGING),
    ENABLE_LOG_TO_FILE_LOGGER_ERROR("There was an error trying to enable the SDK file logger", 22002, LogLevel.ERROR, LogCategory.FILELOGGING),
    ERROR_OFFERING_MESSAGE("There was an error trying to send a message to the sdk file logger", 22003, LogLevel.ERROR, LogCategory.FILELOGGING),
    UNHANDLED_EXCEPTION_THROWN("An Unhandled exception has been thrown", 22004, LogLevel.ERROR, LogCategory.FILELOGGING),
    SET_LOG_FILE_DIRECTORY_ERROR("An error occurred trying to set the log file directory", 22005, LogLevel.ERROR, LogCategory.FILELOGGING),
    LOG_FILE_WAS_NULL("A log file %s was null", 22006, LogLevel.ERROR, LogCategory.FILELOGGING),
    LOG_FILE_WRITER_WAS_NULL("The log file %s writer was null", 22007, LogLevel.ERROR, LogCategory.FILELOGGING),
    /**
     * DESTROY_ERROR and the entries after it each pick their own level and category rather than
     * the file-logging pair.
     */
    DESTROY_ERROR("Destroy error", 22008, LogLevel.ERROR, LogCategory.ADMIN_UI),
    /**
     * DEBUG-level entries are 22009, 22017 to 22019, 22021 and 22024; every other code logs at
     * ERROR.
     */
    DONE_WAITING_FOR_SERVER("Done waiting for server", 22009, LogLevel.DEBUG, LogCategory.NETWORKING),
    ERROR_CLEARING_SHARED_PREFERENCES_NAMED("Error clearing shared preferences named", 22010, LogLevel.ERROR, LogCategory.DATABASE),
    ERROR_CREATING_TOUCHPOINT("Error creating touchpoint", 22011, LogLevel.ERROR, LogCategory.TOUCHPOINT),
    ERROR_FETCHING_WORKSPACE("Error fetching workspace", 22012, LogLevel.ERROR, LogCategory.INTERACTION),
    ERROR_INTERACTION_REQUEST_IS_NULL("Error interaction request is null", 22013, LogLevel.ERROR, LogCategory.INTERACTION),
    ERROR_LOADING_CONTEXT("Error loading context", 22014, LogLevel.ERROR, LogCategory.INTERACTION),
    ERROR_UPDATING_CONFIGURATION("Error updating configuration", 22015, LogLevel.ERROR, LogCategory.CONFIGURATION),
    /**
     * 230002 lies outside the 22000 run, so the consecutive sequence resumes at 22016 on the next
     * entry.
     */
    ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE("Error wont send request in admin mode", 230002, LogLevel.ERROR, LogCategory.INTERACTION),
    FAILED_TO_SAVE_TID("Failed to save TID", 22016, LogLevel.ERROR, LogCategory.IDENTITY),
    FETCH_CHANGED("Fetch changed", 22017, LogLevel.DEBUG, LogCategory.INTERACTION),
    FETCH_EMPTY("Fetch empty", 22018, LogLevel.DEBUG, LogCategory.INTERACTION),
    FETCH_NOT_CHANGED("Fetch not changed", 22019, LogLevel.DEBUG, LogCategory.INTERACTION),
    /**
     * 170000 is also outside the run; the sequence continues at 22020 below.
     */
    INVALID_CONFIGURATION("Invalid configuration", 170000, LogLevel.ERROR, LogCategory.CONFIGURATION),
    LOAD_INTERACTIONS_FAILURE("Load interactions failure", 22020, LogLevel.ERROR, LogCategory.INTERACTION),
    LOAD_INTERACTIONS_SUCCESS("Load interactions success", 22021, LogLevel.DEBUG, LogCategory.INTERACTION),
    LOAD_RELEASES_ERROR_GENERIC("Load releases error generic", 22022, LogLevel.ERROR, LogCategory.INTERACTION),
    LOAD_REMEMBER_ME_FAILURE("Load remember me failure", 22023, LogLevel.ERROR, LogCategory.INTERACTION),
    LONG_FETCH_FINISHED_UPDATING_CACHE("Long fetch finished updating cache", 22024, LogLevel.DEBUG, LogCategory.INTERACTION),
    MISSING_PARAMETERS("Missing parameters", 22025, LogLevel.ERROR, LogCategory.INTERACTION),
    NULL_PREFERENCES("Null preferences", 22026, LogLevel.ERROR, LogCategory.DATABASE),
    PANEL_INIT_ERROR("Panel init error", 22027, LogLevel.ERROR, LogCategory.ADMIN_UI),
    PERFORM_LOGIN_FAILURE("Perform login failure", 22028, LogLevel.ERROR, LogCategory.AUTHENTICATION),
    SEND_OUTBOUND_INVALID_URI("Send outbound invalid URI", 22029, LogLevel.ERROR, LogCategory.CODELESS),
    SERVER_FETCH_ERROR("Server fetch error", 22030, LogLevel.ERROR, LogCategory.INTERACTION),
    SHARED_PREFERENCES_CREDENTIALS_MIGRATION_FAILED("Shared preferences credentials migration failed", 22031, LogLevel.ERROR, LogCategory.AUTHENTICATION),
    /**
     * 22032 is the highest code in the run, so a new sequential entry would take 22033; codes are
     * not checked for uniqueness.
     */
    UNKNOWN_FETCH_ERROR("Unknown fetch error", 22032, LogLevel.ERROR, LogCategory.INTERACTION);

    /**
     * Each override is a getter with no backing field returning the matching private constructor
     * value, e.g. number returns code.
     */
    override val category: LogCategory
        get() = components

    override val level: LogLevel
        get() = levels

    /**
     * Returns the text as declared, so the %s in LOG_FILE_WAS_NULL and LOG_FILE_WRITER_WAS_NULL
     * stays unfilled here.
     */
    override val message: String
        get() = logMessage

    override val number: Int
        get() = code

    /**
     * Replaces the enum's name-only text; trimIndent drops the blank first and last lines and the
     * shared eight-space indent, so PERSIST_LOG_TO_FILE_FAILURE prints 'SystemCode: {', '    code:
     * 22000,', '    i18nKey: PERSIST_LOG_TO_FILE_FAILURE', '}'. Message, level and category are
     * omitted.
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
