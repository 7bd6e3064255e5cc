/*
 * Collects general SDK log events, codes 110000 to 110016, all in the ANY category. They cover
 * SQLite database creation and migration, the properties fix, clearing the user profile, TID
 * loading and conversion to lists. Through LogEvent, each constant carries its own message, number
 * and level.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class SystemCodes(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    /**
     * Start and stop pairs, such as this one and MIGRATE_DATABASE_START and MIGRATE_DATABASE_STOP,
     * take consecutive numbers and log at DEBUG, and so do the two SQLite creation entries.
     */
    ATTEMPT_VERSION_2_PROPERTIES_FIX_START("Attempt version 2 properties fix start", 110000, LogLevel.DEBUG, LogCategory.ANY),
    ATTEMPT_VERSION_2_PROPERTIES_FIX_STOP("Attempt version 2 properties fix stop", 110001, LogLevel.DEBUG, LogCategory.ANY),
    CREATE_COMPLETE_SQLITE_QUATATO_DB("Create complete SQLite quatato db", 110002, LogLevel.DEBUG, LogCategory.ANY),
    CREATE_SQLITE_QUATATO_DB("Create SQLite quatato db", 110003, LogLevel.DEBUG, LogCategory.ANY),
    /**
     * The error entries use LogLevel.ERROR. Only the start and stop, creation and web view entries
     * are at DEBUG, and no entry here uses WARN.
     */
    ERROR_CLEARING_USER_PROFILE("Error clearing user profile", 110004, LogLevel.ERROR, LogCategory.ANY),
    ERROR_GET_URL_OR_URI("Error get URL or URI", 110005, LogLevel.ERROR, LogCategory.ANY),
    ERROR_LOADING_TID("Error loading TID", 110006, LogLevel.ERROR, LogCategory.ANY),
    MIGRATE_DATABASE_START("Migrate database start", 110007, LogLevel.DEBUG, LogCategory.ANY),
    MIGRATE_DATABASE_STOP("Migrate database stop", 110008, LogLevel.DEBUG, LogCategory.ANY),
    MIGRATION_STRATEGY_FAILURE("Migration strategy failure", 110009, LogLevel.ERROR, LogCategory.ANY),
    NULL_SQLITE_QUATATO_DB_ONCREATE("Null SQLite quatato db oncreate", 110010, LogLevel.ERROR, LogCategory.ANY),
    NULL_SQLITE_QUATATO_DB_UPGRADE("Null SQLite quatato db upgrade", 110011, LogLevel.ERROR, LogCategory.ANY),
    OBJECT_TO_LIST_ERROR("Object to list error", 110012, LogLevel.ERROR, LogCategory.ANY),
    SQLITE_QUATATO_DB_ONCREATE_ERROR("SQLite quatato db oncreate error", 110013, LogLevel.ERROR, LogCategory.ANY),
    UNANTICIPATED_MIGRATION_STRATEGIES_FOUND("Unanticipated migration strategies found", 110014, LogLevel.ERROR, LogCategory.ANY),
    UNKNOWN_TYPE_TO_LIST("Unknown type to list", 110015, LogLevel.ERROR, LogCategory.ANY),
    /**
     * Logs at DEBUG. The numbers run without gaps from 110000 up to this 110016, in declaration
     * order.
     */
    WEB_VIEW_INTERACTION_TRACKING_DISABLED("Web view interaction tracking disabled", 110016, LogLevel.DEBUG, LogCategory.ANY);

    /**
     * E.g. ERROR_LOADING_TID prints as "SystemCodes: { code: 110006, i18nKey: ERROR_LOADING_TID
     * }".
     */
    override fun toString(): String = "SystemCodes: { code: $number, i18nKey: $name }"
}
