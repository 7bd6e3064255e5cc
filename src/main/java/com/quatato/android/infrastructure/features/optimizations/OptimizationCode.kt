/*
 * LogEvent codes in the 2501xx range for in-app notification responses, all at WARN level under
 * OPTIMIZATIONS.
 */
package com.quatato.android.infrastructure.features.optimizations

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

/**
 * What can stop an in-app notification from acting on the response the user picked.
 */
enum class OptimizationCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    OPEN_URL_NULL_RESPONSE("Notification response to open was null", 250100, LogLevel.WARN, LogCategory.OPTIMIZATIONS),
    /**
     * The only message here with a %s, which is filled with the button type.
     */
    MISSING_TARGET_URL("Notification response of button type %s has no target URL", 250101, LogLevel.WARN, LogCategory.OPTIMIZATIONS),
    NULL_CONTEXT("Notification has no activity to open the URL from", 250102, LogLevel.WARN, LogCategory.OPTIMIZATIONS),
    NO_DEFAULT_POSITIVE_RESPONSE_FROM_SERVER("Notification has no response with a URL or a positive button", 250103, LogLevel.WARN, LogCategory.OPTIMIZATIONS);

    /**
     * A single-line form, for example OptimizationCode: { code: 250100, i18nKey:
     * OPEN_URL_NULL_RESPONSE }.
     */
    override fun toString(): String = "OptimizationCode: { code: $number, i18nKey: $name }"
}
