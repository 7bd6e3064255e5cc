/*
 * Lists the shared-preferences log events, codes 150000 to 150002, all at ERROR in the DATABASE
 * category.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class SharedPreferencesSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    NOT_IMPLEMENTED("Not implemented", 150000, LogLevel.ERROR, LogCategory.DATABASE),
    NULL_SHARED_PREFERENCES_EDIT("Null shared preferences edit", 150001, LogLevel.ERROR, LogCategory.DATABASE),
    NULL_SHARED_PREFERENCES_QUERY("Null shared preferences query", 150002, LogLevel.ERROR, LogCategory.DATABASE);

    /**
     * Log lines from this type start with the label SystemCode7, e.g. "SystemCode7: { code:
     * 150001, i18nKey: NULL_SHARED_PREFERENCES_EDIT }".
     */
    override fun toString(): String = "SystemCode7: { code: $number, i18nKey: $name }"
}
