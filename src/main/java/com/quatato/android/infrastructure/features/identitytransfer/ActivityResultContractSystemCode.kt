/*
 * Log events that trace creating an intent for an activity result contract, codes 300300 to 300303
 * in the IDENTITY category. The begin, modified and finish entries log at DEBUG, and only the
 * error entry logs at ERROR.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class ActivityResultContractSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT("Begin create intent activity result contract", 300300, LogLevel.DEBUG, LogCategory.IDENTITY),
    MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT("Modified intent for create intent activity result contract", 300301, LogLevel.DEBUG, LogCategory.IDENTITY),
    ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT("Error create intent activity result contract", 300302, LogLevel.ERROR, LogCategory.IDENTITY),
    FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT("Finish create intent activity result contract", 300303, LogLevel.DEBUG, LogCategory.IDENTITY);

    /**
     * E.g. the error entry prints as "ActivityResultContractSystemCode: { code: 300302, i18nKey:
     * ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT }".
     */
    override fun toString(): String = "ActivityResultContractSystemCode: { code: $number, i18nKey: $name }"
}
