/*
 * Defines the log events for interactions and properties that were ignored. Their messages name
 * either an api error or an SDK error, and the codes run from 220000 to 220003, all at ERROR in
 * the INTERACTION category.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class InteractionLogCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    SEND_INTERACTION_IGNORED_API_ERROR("Send interaction ignored api error", 220000, LogLevel.ERROR, LogCategory.INTERACTION),
    SEND_INTERACTION_IGNORED_SDK_ERROR("Send interaction ignored SDK error", 220001, LogLevel.ERROR, LogCategory.INTERACTION),
    SEND_PROPERTIES_IGNORED_API_ERROR("Send properties ignored api error", 220002, LogLevel.ERROR, LogCategory.INTERACTION),
    SEND_PROPERTIES_IGNORED_SDK_ERROR("Send properties ignored SDK error", 220003, LogLevel.ERROR, LogCategory.INTERACTION);

    /**
     * Keeps only the number and the constant name, e.g. code 220001 prints with i18nKey
     * SEND_INTERACTION_IGNORED_SDK_ERROR.
     */
    override fun toString(): String = "InteractionLogCode: { code: $number, i18nKey: $name }"
}
