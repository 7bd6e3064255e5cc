/*
 * Lists the log events for fragment detection and lookup, codes 120000 to 120006, all in the
 * CODELESS category. toString renders the code and the constant name, e.g. "FragmentSystemCode: {
 * code: 120000, i18nKey: FRAGMENT_DETECTION_CLASS_NOT_FOUND }".
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class FragmentSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    FRAGMENT_DETECTION_CLASS_NOT_FOUND("Fragment detection class not found", 120000, LogLevel.ERROR, LogCategory.CODELESS),
    FRAGMENT_DETECTION_ERROR("Fragment detection error", 120001, LogLevel.ERROR, LogCategory.CODELESS),
    FRAGMENT_DETECTION_FIELD_NOT_FOUND("Fragment detection field not found", 120002, LogLevel.ERROR, LogCategory.CODELESS),
    FRAGMENT_DETECTION_METHOD_NOT_FOUND("Fragment detection method not found", 120003, LogLevel.ERROR, LogCategory.CODELESS),
    FRAGMENT_FIND_ERROR("Fragment find error", 120004, LogLevel.ERROR, LogCategory.CODELESS),
    /**
     * The two cases where nothing was found log at WARN, while the five entries above log at
     * ERROR.
     */
    NO_FRAGMENTS_FOR_ACTIVITY("No fragments for activity", 120005, LogLevel.WARN, LogCategory.CODELESS),
    NO_NESTED_FRAGMENT_LOCATOR_FOUND("No nested fragment locator found", 120006, LogLevel.WARN, LogCategory.CODELESS);

    override fun toString(): String = "FragmentSystemCode: { code: $number, i18nKey: $name }"
}
