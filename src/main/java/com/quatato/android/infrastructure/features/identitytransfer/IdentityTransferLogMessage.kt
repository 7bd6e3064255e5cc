/*
 * Lists the identity transfer log events, each giving a format message, a numeric code, a level
 * and the IDENTITY category through LogEvent.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

internal enum class IdentityTransferLogMessage(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    /**
     * The begin, finish and error messages each take one %s argument, the app intent, and their
     * codes run on from 900000.
     */
    BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "Begin Create Intent for Activity Result Contract\nApp Intent: %s",
        900000,
        LogLevel.VERBOSE,
        LogCategory.IDENTITY
    ),
    FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "Finish Create Intent for Activity Result Contract\nApp Intent: %s",
        900001,
        LogLevel.VERBOSE,
        LogCategory.IDENTITY
    ),
    ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "There was an error while modifying intent in Create Intent for Activity Result Contract\nApp Intent: %s",
        900002,
        LogLevel.ERROR,
        LogCategory.IDENTITY
    ),
    /**
     * Takes two %s arguments, the app intent and then the modified intent, and logs at DEBUG, not
     * VERBOSE.
     */
    MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "Modified Intent for Activity Result Contract\nApp Intent: %s\nModified Intent: %s",
        900003,
        LogLevel.DEBUG,
        LogCategory.IDENTITY
    )
    ;

    /**
     * Renders, for example, as IdentityTransferLogMessage: {message='...', code=900000,
     * i18nKey='BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT'}, using the constant name as the key.
     */
    override fun toString(): String {
        return "${IdentityTransferLogMessage::class.java.simpleName}: {" +
                "message='$message', " +
                "code=$number, " +
                "i18nKey='${name}'}"
    }
}
