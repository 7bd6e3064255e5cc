/*
 * Log events numbered 200000 and 200001. Both log at ERROR in the INTERACTION category.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

enum class DeviceInfoSystemCode(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    DEVICE_INFO_CONTEXT_NULL("Device info context null", 200000, LogLevel.ERROR, LogCategory.INTERACTION),
    ERROR_RETRIEVING_DEVICE_INFO("Error retrieving device info", 200001, LogLevel.ERROR, LogCategory.INTERACTION);

    /**
     * Prints the number and the constant's name under the class's own label, leaving out the
     * message and the level.
     */
    override fun toString(): String = "DeviceInfoSystemCode: { code: $number, i18nKey: $name }"
}
